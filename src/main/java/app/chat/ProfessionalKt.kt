package app.chat

import com.norrorex.chat.domain.entities.LastMessage
import com.norrorex.chat.domain.entities.Professional
import com.norrorex.chat.domain.entities.Room

/**
 * 0 when there is no room or no pending count.
 */
fun Professional.getPendingMessages(): Int {
    return room?.pending_messages?.toInt() ?: 0
}

// Updates the existing room's id, or creates an empty room with that id.
fun Professional.setRoomId(id: Int) {
    if (room != null) {
        room!!.id = id
    } else {
        room = Room(id, LastMessage("", "", "", -1, ""), 0L, "")
    }
}

/**
 * Null when no room has been created or assigned yet.
 */
fun Professional.getRoomId(): Int? {
    return room?.id
}
