package com.zomato.ui.lib.organisms.snippets.interactions

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.rescards.SnippetDataProvider

/**
 * Told when a restaurant card is tapped: the card's data, its click action and its secondary
 * (for example cart stepper) action.
 */
interface RestaurantClickListener : RestaurantInteraction {
    fun onRestaurantClick(data: SnippetDataProvider?, actionItemData: ActionItemData?, secondaryActionItemData: ActionItemData?)
}
