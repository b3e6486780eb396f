/*
 * Carries a timer's JSON setup (start, end and initial start times, end state, show flag and
 * progress colour), plus lastCurrentTime and currentTimerStateId, which have no Gson annotations.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagSnippetData

/**
 * Each time is read from its _duration key or from the shorter alternate key; progressColor is
 * declared in the body, so equals, hashCode and copy leave it out.
 */
data class TimerData(
    @Expose @SerializedName(value = "start_time_duration",
        alternate = arrayOf("start_time")) var startTime: Long? = null,
    @Expose @SerializedName(value = "end_time_duration",
        alternate = arrayOf("end_time")) val endTime: Long? = null,
    @Expose @SerializedName("end_state") val timerEndText: TimerEndState? = null,
    var lastCurrentTime: Long? = null,
    @Expose @SerializedName("initial_start_time") var initialStartTime: Long? = null,
    var currentTimerStateId: String? = null,
    @Expose @SerializedName("should_show_timer") var shouldShowTimer: Boolean? = null
) : TagSnippetData() {

    /** The colour of the timer's progress circle; null keeps the bar's own. */
    @Expose @SerializedName("progress_color") var progressColor: com.zomato.ui.atomiclib.data.ColorData? = null
}
