/*
 * Registers or removes a push token, each returning Either an Exception or Unit; removal accepts a
 * null token.
 */
package app.chat;

import com.norrorex.chat.data.entities.RegisterPushTokenBody;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PushTokenApi {
  @NotNull
  Either<Exception, Unit> deletePushToken(@Nullable String token);

  @NotNull
  Either<Exception, Unit> registerPushToken(@NotNull RegisterPushTokenBody registerPushTokenBody);
}
