/*
 * Describes the rating info strip in the card's top container: title text, a dismiss icon, a
 * background colour and a click action, all nullable JSON-mapped fields.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type16

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData

/**
 * ZV2ResCardClickListener passes this clickAction on for any click type other than RIGHT_BUTTON or
 * TITLE.
 */
data class RatingInfoData(
    @Expose @SerializedName("title") val title: TextData2? = null,
    @Expose @SerializedName("dismiss_icon") val dismissIcon: IconData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
) : BaseSnippetData()
