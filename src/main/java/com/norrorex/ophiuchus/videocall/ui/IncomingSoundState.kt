package com.norrorex.ophiuchus.videocall.ui

/**
 * Define start or stop incoming call sound
 */
internal enum class IncomingSoundState {
    /**
     * Ordinals follow declaration order, so reordering entries changes ordinal and compareTo
     * results.
     */
    START,
    PAUSE,
    STOP,
    RESUME
}
