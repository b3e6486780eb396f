/*
 * Gson-mapped timer configuration: a title text and a content text for each of the hours, minutes
 * and seconds containers, the separator text placed between them, a duration and an end state.
 * Every field is nullable and defaults to null, so a key missing from the JSON leaves that field
 * unset. Tracking fields come from BaseTrackingData.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.TimerEndState

data class Type6TimerConfigData(
    @SerializedName("hours_container_title")
    @Expose
    val hoursTitle: TextData2? = null,
    @SerializedName("hours_container_content")
    @Expose
    val hoursContent: TextData2? = null,
    @SerializedName("mins_container_title")
    @Expose
    val minsTitle: TextData2? = null,
    @SerializedName("mins_container_content")
    @Expose
    val minsContent: TextData2? = null,
    @SerializedName("seconds_container_title")
    @Expose
    val secondsTitle: TextData2? = null,
    @SerializedName("seconds_container_content")
    @Expose
    val secondsContent: TextData2? = null,
    @SerializedName("timer_duration")
    @Expose
    val duration: Long? = null,
    @SerializedName("separator")
    @Expose
    val separatorData: TextData2? = null,
    @SerializedName("end_state")
    @Expose
    val timerEndState: TimerEndState? = null,

    ) : BaseTrackingData()
