/*
 * Holds a slider's minimum, maximum, current value, step, and the texts shown before and after it,
 * read from the JSON keys min, max, value, step, prefix_text and suffix_text. Every field may be
 * null.
 */
package com.zomato.ui.lib.data.slider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SliderValueModel(
    @SerializedName("min") @Expose
    private val minValue: Int? = null,

    @SerializedName("max") @Expose
    private val maxValue: Int? = null,

    @SerializedName("value") @Expose
    private var currentValue: Int? = null,

    @SerializedName("step") @Expose
    private val stepValue: Int? = null,

    @SerializedName("prefix_text") @Expose
    private val prefixText: String? = null,

    @SerializedName("suffix_text") @Expose
    private val suffixText: String? = null
) : Serializable
