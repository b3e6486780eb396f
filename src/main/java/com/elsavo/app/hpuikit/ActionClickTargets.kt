package com.elsavo.app.hpuikit

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4

/*
 * The names ActionClickListener2's branches read on other kits' views, each the member that holds
 * it there.
 */

/** The card's listener (its interaction). */
val ZV2RestaurantCardType4.listener: ZV2RestaurantCardType4.V2RestaurantCardType4Listener?
    get() = interaction

/** A card action tap with an action reports it; without one nothing. */
fun ZV2RestaurantCardType4.V2RestaurantCardType4Listener.onActionClicked(action: ActionItemData?) {
    action?.let { onActionClicked(it) }
}
