/*
 * Commands the chat screen issues: load by hash, or check a room's status.
 */
package com.norrorex.chat.presentation.features.chat

sealed class ChatCommand {
    data class Load(val hash: String) : ChatCommand()
    data class CheckRoomStatus(val roomId: Int) : ChatCommand()
}
