/*
 * Renderer payloads that pause or resume a type-6 countdown, or clear its timer.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type6

sealed class TimerType6Event {
    data class PlayOrPauseTimer(
        val shouldPause: Boolean
    ) : TimerType6Event()

    data object ResetType6Timer : TimerType6Event()
}
