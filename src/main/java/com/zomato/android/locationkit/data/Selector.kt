/*
 * Describes a selection input parsed by Gson from JSON. It holds a value, placeholder, help and
 * error text, inactive and optional flags, an input type and a list of choices, and each field
 * defaults to null when its key is absent.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable
import java.util.ArrayList

data class Selector(
        @Expose @SerializedName("value") var value: TextData? = null,
        @Expose @SerializedName("placeholder") val placeholder: TextData? = null,
        @Expose @SerializedName("help_text") val helpText: TextData? = null,
        @Expose @SerializedName("is_inactive") val isInactive: Boolean? = null,
        @Expose @SerializedName("is_optional") val isOptional: Boolean? = null,
        @Expose @SerializedName("error_text") val errorText: TextData? = null,
        @Expose @SerializedName("input_type") val inputType: String? = null,
        @Expose @SerializedName("options") val options: ArrayList<Option>? = null,
) : Serializable
