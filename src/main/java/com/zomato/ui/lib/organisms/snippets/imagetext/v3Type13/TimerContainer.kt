/*
 * A timer block read from JSON, holding a title, a duration, a background colour and nested text
 * colouring; each is nullable and stays null when its key is absent.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type13

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * The JSON keys differ from the property names, so a renamed property still parses as long as each
 * key string stays the same.
 */
data class TimerContainer(
        @SerializedName("title") @Expose val titleData: TextData2? = null,
        @SerializedName("timer_duration") @Expose val duration: Int? = null,
        @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
        @SerializedName("text_container") @Expose val textContainer: TimerTextContainer? = null,

        ) : Serializable
