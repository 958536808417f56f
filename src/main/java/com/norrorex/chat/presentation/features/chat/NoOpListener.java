package com.norrorex.chat.presentation.features.chat;

/**
 * Registered for events whose arguments are ignored. It never throws.
 */
public final class NoOpListener implements je.a_2.a_3 {
    @Override
    public final void call(Object[] args) {
    }
}
