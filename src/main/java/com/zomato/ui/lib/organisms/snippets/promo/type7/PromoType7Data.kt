/*
 * Holds the JSON data for a promo snippet that carries a right button and a right icon next to its
 * click actions; Gson maps each property from its SerializedName key, and the class takes part in
 * snippet lists through InteractiveBaseSnippetData, AnimatableItem and SnippetItem.
 */
package com.zomato.ui.lib.organisms.snippets.promo.type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

/**
 * All parameters default to null, so a missing key stays null rather than false or zero; note that
 * auto_scroll_duration is a Double here and a Long in the type 6 rail data.
 */
class PromoType7Data(
    @SerializedName("should_auto_scroll") @Expose private var shouldAutoScroll: Boolean? = null,
    @SerializedName("auto_scroll_duration") @Expose private val autoScrollDuration: Double? = null,
    @SerializedName("right_button") @Expose private val rightButton: ButtonData? = null,
    @SerializedName("right_icon") @Expose private val rightIcon: IconData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>? = null
): InteractiveBaseSnippetData(), AnimatableItem, SnippetItem
