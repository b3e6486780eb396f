/*
 * Holds the footer row of an order history card as mapped from JSON by Gson: a title, a subtitle,
 * an icon on each side and a click action. Each field is optional, and any absent key leaves it
 * null.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * Implements Serializable because OrderHistorySnippetType2BottomContainer, itself Serializable,
 * stores a non-null FooterData in footerData, and Java serialization would fail on a
 * non-serializable field.
 */
data class FooterData(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subTitleData: TextData? = null,
    @Expose @SerializedName("left_icon") val leftIcon: IconData? = null,
    @Expose @SerializedName("right_icon") val rightIcon: IconData? = null,
    @Expose @SerializedName("click_action") val footerClickAction: ActionItemData? = null
) : BaseTrackingData(), Serializable
