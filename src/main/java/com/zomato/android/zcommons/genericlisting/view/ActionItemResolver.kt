/*
 * Receives an id paired with optional action data, finds the adapter item whose id matches, and
 * passes the action to the fragment's click handling with a loading callback tied to that item's
 * position. Nothing happens if the fragment is detached, its activity is missing, finishing or
 * destroyed, no item matches, or the action data is null.
 */
package com.zomato.android.zcommons.genericlisting.view

import com.zomato.android.zcommons.clickAction.ClickActionFlowType
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import kotlin.jvm.internal.Lambda

internal class ActionItemResolver(private val fragment: GenericListingFragment) : Lambda<Unit>(1), Function1<Pair<String, ActionItemData?>, Unit> {
    override fun invoke(data: Pair<String, ActionItemData?>) {
        val id = data.first
        val actionData = data.second
        val listingFragment = fragment
        if (!listingFragment.isAdded) {
            return
        }
        if (listingFragment.activity == null || listingFragment.activity?.isFinishing == true || listingFragment.activity?.isDestroyed == true) {
            return
        }
        // Resolve the adapter position of the item carrying the given id
        val adapterItems = listingFragment.adapter?.items
        // Only Identifiable items can match, and the first match wins, so a duplicated id always
        // resolves to the earliest position.
        val itemData = adapterItems?.find { it is Identifiable && it.id == id }
        // A null adapter or item list gives -1, and so does no match, when indexOf is asked for a
        // null item the list does not hold.
        val index = adapterItems?.indexOf(itemData) ?: -1
        if (index != -1 && actionData != null) {
            listingFragment.handleActionClick(
                actionData,
                ClickActionFlowType.FLOW_TYPE_ACTION_ITEM_RESOLVER,
                ItemLoadingCallback(fragment = listingFragment, position = index)
            )
        }
    }
}
