/*
 * Holds settings for a counter: a prefix string, start and end values, a duration, a font and a
 * color.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextSizeData

import java.io.Serializable

/**
 * Every field is nullable, so a missing JSON key leaves null for the consumer to handle. Nothing
 * here checks that fromCounterValue is below toCounterValue.
 */
data class TextSwitcherCounterData(
        @Expose @SerializedName("prefix_text") val prefixText: String? = null,
        @Expose @SerializedName("from_counter_value") val fromCounterValue: Int? = null,
        @Expose @SerializedName("to_counter_value") val toCounterValue: Int? = null,
        @Expose @SerializedName("duration") val duration: Int? = null,
        @Expose @SerializedName("font") val font: TextSizeData? = null,
        @Expose @SerializedName("color") val colorData: ColorData? = null
) : Serializable
