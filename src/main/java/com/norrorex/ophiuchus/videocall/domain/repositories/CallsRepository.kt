/*
 * Declares suspending call actions keyed by a nullable call id, each answering with a nullable
 * Boolean.
 */
package com.norrorex.ophiuchus.videocall.domain.repositories

import com.norrorex.ophiuchus.videocall.datasource.Permission

internal interface CallsRepository {

    suspend fun pickUpCall(callId: String?): Boolean?

    suspend fun rejectCall(callId: String?, permissions: Permission): Boolean?

    suspend fun hangUpCall(callId: String?): Boolean?

}
