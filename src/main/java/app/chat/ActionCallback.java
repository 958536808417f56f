/*
 * Single-method callback that receives a no-argument Kotlin function returning Unit.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public interface ActionCallback {
    void onComplete(@NotNull Function0<Unit> callback);
}
