/*
 * Keeps a single selection in a budget options list. A click on a BudgetOptionItem clears the
 * selected flag on every budget option in the list's adapter and marks the clicked one. It then
 * redraws the whole list and forwards the click to the renderer's callback.
 */
package com.application.services.partner.ads.viewrenderers

import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.snippet.BudgetOptionItem
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

class SelectableItemListener(
    private val recyclerView: RecyclerView,
    private val listenerHolder: AdsRenewBudgetSelectionVR,
    private val viewHolder: ViewBindingViewHolder<AdsRenewBudgetSelectionRvData>
): ItemActionListener {
    override fun onItemClicked(
        item: ListItem?,
        position: Int,
    ) {
        // A click on any other item type is ignored.
        if (item is BudgetOptionItem) {
            val adapter: ListAdapter? = recyclerView.adapter as? ListAdapter
            adapter?.currentList?.forEach { listItem ->
                if (listItem is BudgetOptionItem) {
                    listItem.selected = false
                }
            }
            item.selected = true
            // Every row is redrawn, because every option's flag may have changed.
            recyclerView.adapter?.notifyDataSetChanged()
            val value = listenerHolder
            // Passes the outer row's adapter position, not the clicked option's position in the
            // inner list.
            value.callback?.onItemClicked(item,viewHolder.adapterPosition)
        }
    }

    override fun onItemChanged(
        item: ListItem?,
        position: Int,
        payload: String?,
    ) {

    }
}
