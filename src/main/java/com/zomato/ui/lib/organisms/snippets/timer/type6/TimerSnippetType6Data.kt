/*
 * Gson-mapped model for a type-6 timer snippet. The timer configuration, background animation,
 * bottom container and font-scaling flag come from JSON. countDownTimer, endTime and
 * isCompleteActionFinished hold runtime state: the renderer cancels and clears countDownTimer, and
 * the animator listener sets isCompleteActionFinished.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type6

import android.os.CountDownTimer
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.utils.rv.data.RvDataMarker
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

/**
 * Extending TimerType6BottomContainer with its default arguments gives this model its own title,
 * subtitle and tag, all null when it is constructed.
 */
data class TimerSnippetType6Data(
    @SerializedName("timer")
    @Expose
    val timerData: Type6TimerConfigData? = null,
    @SerializedName("bg_animation")
    @Expose
    val bgAnimation: AnimationData? = null,
    @SerializedName("bottom_container")
    @Expose
    val timerType6BottomContainer: TimerType6BottomContainer? = null,
    @SerializedName("should_scale_font")
    @Expose
    val shouldScaleFont: Boolean? = null,
    var countDownTimer: CountDownTimer? = null,
    val endTime: Long? = null,
    var isCompleteActionFinished: Boolean? = false,
) : TimerType6BottomContainer(), RvDataMarker, SnippetItem
