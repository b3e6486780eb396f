/*
 * Handles clicks in a nested horizontal selector. A click on an unselected
 * HorizontalSelectorItemData marks that item selected and clears the earlier selection. It then
 * submits the new list to the SnippetListAdapter and stores the selectors back on the holder's
 * item. After that it reports the parent holder's item and position to the controller's
 * itemListener.
 */
package com.application.services.uikit.snippet

import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.utils.recyclerview.adapter.list.SnippetListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

class SingleSelectClickListener(
    private val controller: NestedListSnippetVR,
    private val recyclerView: RecyclerView,
    private val holder: ViewBindingViewHolder<SelectableListRVData>
) : ItemActionListener {
    override fun onItemChanged(item: ListItem?, position: Int, payloadKey: String?) = Unit

    override fun onItemClicked(item: ListItem?, position: Int) {
        // Clicking the item that is already selected does nothing, and the controller is not
        // notified either.
        if ((item as? HorizontalSelectorItemData)?.isSelected == true) {
            return
        }

        val adapter = recyclerView.adapter
        if (item is HorizontalSelectorItemData) {
            (adapter as? SnippetListAdapter)?.apply {
                val currentItems =
                    currentList.toMutableList()
                // This is -1 when nothing is selected; getOrNull(-1) then returns null, so only
                // the clicked item gets set.
                val currentIndex = currentItems.indexOfFirst {
                    it is HorizontalSelectorItemData && it.isSelected
                }

                // Deselect the previous selection and select the clicked item
                if (position != currentIndex) {
                    (currentItems.getOrNull(
                        currentIndex
                    ) as? HorizontalSelectorItemData)?.let {
                        currentItems[currentIndex] =
                            it.withSelected(false)
                    }
                    // position is used directly as an index into currentList, so it must be the
                    // clicked item's index there.
                    currentItems[position] =
                        item.withSelected(true)
                }
                submitList(currentItems)
                // Only HorizontalSelectorItemData entries are kept, so any other entry type is
                // left out of items.
                holder.item?.items = currentItems.filterIsInstance<HorizontalSelectorItemData>()
            }
        }
        // This runs for every click that is not on the already-selected item, including clicks on
        // non-selector items and clicks when the adapter is not a SnippetListAdapter.
        controller.itemListener
            ?.onItemClicked(holder.item, holder.bindingAdapterPosition)
    }
}
