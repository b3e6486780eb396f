/*
 * Closed set of four event kinds; as plain, non-data classes, two events are equal only when they
 * are the same instance.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type3

sealed class TimerEvent {
    class ShimmerToggled(val isActive: Boolean) : TimerEvent()
    class LottieToggled(val isEnabled: Boolean) : TimerEvent()
    class DataUpdated(val data: TimerSnippetDataType3) : TimerEvent()
    class TimeUpdated(val time: String, val progress: Float) : TimerEvent()
}
