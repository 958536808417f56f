/*
 * Fetches a room's status by numeric id, as Either an Exception or the RoomStatus.
 */
package app.chat;

import com.norrorex.chat.domain.entities.RoomStatus;

import org.jetbrains.annotations.NotNull;

public interface RoomStatusApi {
  @NotNull
  Either<Exception, RoomStatus> getRoomStatus(int roomId);
}
