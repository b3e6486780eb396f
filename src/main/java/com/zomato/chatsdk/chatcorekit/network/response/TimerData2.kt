/*
 * Carries timer display data parsed by Gson: a header text and a time text, total and remaining
 * time as nullable Ints, and background, track and indicator colors plus separate end track and
 * end background colors.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * Every field is nullable with no default, so any key may be absent; only toString is overridden,
 * while equals, hashCode and copy stay the generated ones over all nine fields.
 */
data class TimerData2(
    @SerializedName("middle_header_text") @Expose val middleHeaderText: TextData2?,
    @SerializedName("middle_time_text") @Expose val middleTimeText: TextData2?,
    @SerializedName("total_time") @Expose val totalTime: Int?,
    @SerializedName("remaining_time") @Expose val remainingTime: Int?,
    @SerializedName("track_color") @Expose val trackColor: ColorData?,
    @SerializedName("indicator_color") @Expose val indicatorColor: ColorData?,
    @SerializedName("bg_color") @Expose val bgColor: ColorData?,
    @SerializedName("end_track_color") @Expose val endTrackColor: ColorData?,
    @SerializedName("end_bg_color") @Expose val endBgColor: ColorData?
) : Serializable {
    // The string form is labelled TimerData
    override fun toString(): String =
        "TimerData(middleHeaderText=$middleHeaderText, middleTimeText=$middleTimeText, totalTime=$totalTime, " +
            "remainingTime=$remainingTime, trackColor=$trackColor, indicatorColor=$indicatorColor, " +
            "bgColor=$bgColor, endTrackColor=$endTrackColor, endBgColor=$endBgColor)"
}
