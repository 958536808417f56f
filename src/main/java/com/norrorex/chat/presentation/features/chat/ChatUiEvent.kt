/*
 * Events delivered to the chat screen: a loaded professional, a room status result, or a reset
 * that carries no data.
 */
package com.norrorex.chat.presentation.features.chat

import com.norrorex.chat.domain.entities.Professional
import com.norrorex.chat.domain.entities.RoomStatus

sealed class ChatUiEvent {

    data class OnLoad(
        val professional: Professional
    ) : ChatUiEvent()

    data class OnCheckRoomStatus(
        val roomStatus: RoomStatus
    ) : ChatUiEvent()

    object OnReset: ChatUiEvent()
}
