/*
 * Holds the bottom strip of a type 3 promo card as read from JSON: an optional title, a background
 * colour exposed through BackgroundColorProvider, and an optional click action.
 */
package com.zomato.ui.lib.organisms.snippets.promo.cards.promoview3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * bgColor has no default value, so Kotlin callers must pass it, even if only as null.
 */
data class PromoType3BottomContainer(
    @SerializedName("title") @Expose val title: TextData2? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData?,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null
        ):Serializable, BackgroundColorProvider
