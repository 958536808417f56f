/*
 * Socket event listener that accepts any arguments and ignores them.
 */
package com.norrorex.chat.presentation.features.chat;

public final class NoOpListener implements io.socket.emitter.Emitter.Listener {
    @Override
    public final void call(Object[] args) {
    }
}
