/*
 * Fetches a room's status by running GetPageCall through safeCall and chaining RoomStatusMapper,
 * so an empty body also ends as Left.
 */
package app.chat

import app.chat.ApiCallHelper.safeCall
import com.norrorex.chat.domain.entities.RoomStatus

class RoomStatusRepositoryImpl(
    val apiClient: RoomsApiClient,
) : RoomStatusApi {
    override fun getRoomStatus(roomId: Int): Either<Exception, RoomStatus> {
        val call = GetPageCall(apiClient, roomId)
        return safeCall(call).flatMap(RoomStatusMapper)
    }
}
