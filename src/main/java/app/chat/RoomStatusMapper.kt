/*
 * Turns a room response into its RoomStatus, or into an empty_body exception as Left when the data
 * field is null.
 */
package app.chat

import com.norrorex.chat.data.entities.RoomData
import com.norrorex.chat.domain.entities.RoomStatus

object RoomStatusMapper : (RoomData) -> Either<Exception, RoomStatus> {
    override fun invoke(roomData: RoomData): Either<Exception, RoomStatus> {
        return if (roomData.data != null) {
            Either.Right(roomData.data!!)
        } else {
            Either.Left(Exception("empty_body"))
        }
    }
}
