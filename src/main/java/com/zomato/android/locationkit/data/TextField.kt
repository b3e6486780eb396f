/*
 * Describes a text input parsed from JSON. It carries the same value, placeholder, help, error,
 * inactive, optional and input type keys as Selector. It adds an optional right button, a
 * background colour for the inactive state and a subtitle.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class TextField(
        @Expose @SerializedName("value") var value: TextData? = null,
        @Expose @SerializedName("placeholder") val placeholder: TextData? = null,
        @Expose @SerializedName("help_text") val helpText: TextData? = null,
        @Expose @SerializedName("is_inactive") val isInactive: Boolean? = null,
        @Expose @SerializedName("is_optional") val isOptional: Boolean? = null,
        @Expose @SerializedName("error_text") val errorText: TextData? = null,
        @Expose @SerializedName("input_type") val inputType: String? = null,
        @Expose @SerializedName("right_button") val rightButton: ButtonData? = null,
        @Expose @SerializedName("inactive_bg_color") val inactiveBgColor: ColorData? = null,
        @Expose @SerializedName("subtitle1") val subtitle: TextData? = null
) : Serializable
