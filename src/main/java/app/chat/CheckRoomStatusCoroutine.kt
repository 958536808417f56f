/*
 * Fetches a room's status and posts it to the chat state; failures post nothing.
 */
package app.chat

import com.norrorex.chat.presentation.features.chat.ChatUiEvent

suspend fun ChatViewModel.checkRoomStatus(roomId: Int) {
    roomsRepository.getRoomStatus(roomId).fold(
        { },
        {
            state.postValue(ChatUiEvent.OnCheckRoomStatus(it))
        }
    )
}
