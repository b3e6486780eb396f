/*
 * Countdown flow events: ticks carrying remaining milliseconds, then one completion event.
 */
package com.application.services.uikit.utils.timer

sealed interface TimerEvent {
    /**
     * remainingTime is always positive, because takeWhile stops at the end time.
     */
    data class Tick(val remainingTime: Long) : TimerEvent
    data object Complete : TimerEvent
}
