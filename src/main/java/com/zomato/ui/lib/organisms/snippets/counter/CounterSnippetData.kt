/*
 * Gson model for a counter: its current value, maximum, auto-increment value and background and
 * digit colours. The last three layout fields carry no JSON annotations, so they are not tied to
 * JSON keys.
 */
package com.zomato.ui.lib.organisms.snippets.counter

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import java.io.Serializable

/**
 * Every field is nullable with a null default, so absent keys stay null; autoIncrementValue is a
 * Long while value and maxValue are Ints.
 */
data class CounterSnippetData(
    @Expose
    @SerializedName("value")
    val value: Int? = null,
    @Expose
    @SerializedName("max_value")
    val maxValue: Int? = null,
    @Expose
    @SerializedName("auto_increment_value")
    val autoIncrementValue: Long? = null,
    @Expose
    @SerializedName("bg_gradient")
    val gradientColor: GradientColorData? = null,
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @Expose
    @SerializedName("digit_color")
    val digitTextColor: ColorData? = null,
    val counterTextHeight: Int? = null,
    val counterTextWidth: Int? = null,
    val titleLayoutConfigData: LayoutConfigData? = null,
): Serializable
