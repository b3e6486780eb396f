/*
 * Walks the menu adapter's current list, marks the row whose id matches the shared selected item
 * as visible, and posts a change notification for that row's position.
 */
package com.application.services.partner.menu.home.ui.fragment

import com.application.services.partner.menu.home.ui.model.MenuItemRVData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

fun RestaurantMenuFragment.highlightSelectedItem() {
    var i = 0
    mAdapter.currentList.forEach { listItem: ListItem ->
        val index = i++

        if (listItem.getItemId() == sharedViewModel?.selectedItem?.value?.itemId) {
            (listItem as? MenuItemRVData)?.visible = true
            // Posting defers the notification to the list view's message queue, so it runs after
            // the current pass instead of during iteration.
            binding?.itemsList?.post(NotifyItemChangedRunnable(this@highlightSelectedItem, index))
        }
    }
}
