package app.chat

import com.norrorex.chat.presentation.features.chat.ChatUiEvent

internal suspend fun ChatViewModel.checkRoomStatus(roomId: Int) {
    // Failures are dropped: state changes only when the status lookup succeeds.
    roomsRepository.getRoomStatus(roomId).fold(
        { },
        {
            state.value = ChatUiEvent.OnCheckRoomStatus(it)
        }
    )
}
