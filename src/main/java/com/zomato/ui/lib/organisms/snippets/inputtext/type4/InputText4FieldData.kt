/*
 * Describes the input field of a type 4 input text snippet, adding a prefix, an animated title, a
 * maximum value, a click action and a currency format flag to InputTextData, each read by Gson
 * from its JSON key.
 */
package com.zomato.ui.lib.organisms.snippets.inputtext.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.inputtext.InputTextData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class InputText4FieldData(
    @Expose @SerializedName("prefix") val prefix: TextData? = null,
    @Expose @SerializedName("animated_title") val animatedTitle: TextData? = null,
    @Expose @SerializedName("max_value") private val maxValue: Long? = null,
    @Expose @SerializedName("click_action") private val clickAction: ActionItemData? = null
) : InputTextData(), Serializable {
    /** Whether the amount keeps its grouping commas (a special currency format) when read back. */
    @Expose @SerializedName("is_special_currency_format") val isSpecialCurrencyFormat: Boolean? = null
}
