/*
 * Holds a tooltip variant with a title, a list of radio button items and a bottom button, tied to
 * a view by view_id.
 */
package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class TooltipDataType4(
    @SerializedName("view_id") @Expose val viewId: String? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("radio_button_items") @Expose val radioButtonItems: List<RadioButtonItems>? = null,
    @SerializedName("button") @Expose val bottomButton: ButtonData? = null,
    @JvmField val selectedButtonId: String? = null
) : BaseTooltipData(), Serializable
