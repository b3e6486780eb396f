/*
 * Maps a counter's JSON: its value, digit colour, digit count, background gradient and stroke
 * colour, each null by default.
 */
package com.zomato.ui.lib.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * counterValue is the only var, but it is private, so only this class or reflection can change it.
 */
data class TextSwitcherCustomCounterData(
    @Expose @SerializedName("value") private var counterValue: Int? = null,
    @Expose @SerializedName("digit_color") private val digitColor: ColorData? = null,
    @Expose @SerializedName("number_of_digits") private val noOfDigit: Int? = null,
    @Expose @SerializedName("bg_gradient") private val gradientBGColor: GradientColorData? = null,
    @Expose @SerializedName("stroke_color") private val borderStrokeColor: ColorData? = null
) : Serializable
