/*
 * Holds the JSON data for a promo rail snippet: Gson fills each constructor property from the key
 * named in its SerializedName annotation, and the class joins the snippet list through its base
 * class and interfaces, supplying a primary click action, secondary click actions and a background
 * colour.
 */
package com.zomato.ui.lib.organisms.snippets.promo.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; a key missing
 * from the JSON therefore keeps its default, which is false for should_auto_scroll, 0 for
 * auto_scroll_duration and null for the rest.
 */
class PromoRailType6Data(
    @SerializedName("should_auto_scroll") @Expose private var shouldAutoScroll: Boolean? = false,
    @SerializedName("auto_scroll_duration") @Expose private val autoScrollDuration: Long? = 0,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null
): InteractiveBaseSnippetData(), AnimatableItem, SnippetItem, BackgroundColorProvider
