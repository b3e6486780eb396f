/*
 * Adapts a function over an action item and context pair into a call to the sheet's
 * handleActionItem, unpacking the pair into its two arguments.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionContext

class ActionPairConsumerLambda(private val sheet: GenericFormBottomSheet) : Function1<Pair<ActionItemData, ActionContext>, Unit> {
    override fun invoke(pair: Pair<ActionItemData, ActionContext>) { sheet.handleActionItem(pair.first, pair.second) }
}
