/*
 * When a tag was added, finds the first food-type row in the adapter's current list and asks the
 * adapter to rebind that position.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import com.application.services.partner.menu.catalogue.ui.model.FoodTypeData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class TagItemNotifyCallback(val fragment: EditCatalogueFragment) : Function1<Boolean?, Unit> {
    override fun invoke(isTagAdded: Boolean?) {
        if (isTagAdded!!) {
            val adapter = fragment.mAdapter
            val currentList: List<ListItem> = adapter.currentList
            // Ends as the index of the first FoodTypeData, e.g. 2 for rows [A, B, FoodType]; with
            // no match it reaches the list size.
            var i = 0
            for (listItem in currentList) {
                if (listItem is FoodTypeData) {
                    break
                }
                i++
            }
            // No food type row in the list
            if (i == currentList.size) {
                i = -1
            }
            adapter.notifyItemChanged(i)
        }
    }
}
