/*
 * Holds a timer's end state from JSON: an optional title and an optional action read from
 * timer_end_action.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * TimerData keeps it as timerEndText, mapped from end_state.
 */
data class TimerEndState(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("timer_end_action") val timerEndAction: ActionItemData? = null
) : Serializable
