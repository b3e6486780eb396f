/*
 * Holds Gson-read timer settings for a top container: an optional title, a duration from
 * timer_duration, a background colour and styling for the timer text.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class TimerContainer(

    @Expose
    @SerializedName("title")
    val titleData: TextData2? = null,

    @Expose
    @SerializedName("timer_duration")
    val duration: Int? = null,

    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,

    @Expose
    @SerializedName("text_container")
    val textContainer: TimerTextContainer? = null,

) : Serializable
