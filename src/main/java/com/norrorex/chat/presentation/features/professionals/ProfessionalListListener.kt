package com.norrorex.chat.presentation.features.professionals

import androidx.annotation.Keep

@Keep
interface ProfessionalListListener {
    fun onUnreadMessageCountChange(unreadMessageCount: Int?)

    /**
     * True lets the list open the professional's chat.
     */
    fun onProfessionalClick(professionalId: Long, professionalRolName: String?, isOnline: Boolean): Boolean

    fun onListLoaded()
}
