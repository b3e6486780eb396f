/*
 * Describes a selectable address tag from JSON, with text, background and border colours, an
 * optional left icon, an optional free-text field and template field strings. Selection state and
 * the nested text field are mutable after parsing.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class Tag(
        @Expose @SerializedName("title") val tagText: TextData? = null,
        @Expose @SerializedName("bg_color") val tagColorData: ColorData? = null,
        @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
        @Expose @SerializedName("is_selected") var isSelected: Boolean? = null,
        @Expose @SerializedName("other_textfield") var otherTextField: TextField? = null,
        @Expose @SerializedName("template_fields") var templateFields: List<String>? = null,
        @Expose @SerializedName("left_icon") val leftIcon: IconData? = null
) : Serializable
