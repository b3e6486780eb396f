/*
 * Applies a map of refreshed snippet lists, keyed by id, to the rows already in the sheet
 * adapter's item list. It picks a strategy for each entry from the type of that entry's first
 * item. SnippetData2 rows are found by itemId, FilterBaseData groups by the first and last rows
 * whose filterKey matches, and FilterDataType6 rows by id. When str is "on_back_press", the work
 * goes to the fragment's updateItems and updateItemRange, which get true when the id matches the
 * view model's searchQuery value. Otherwise an id that matches applyButtonText has its fields
 * patched in place with payload notifications, and other ids use the fragment helpers with false.
 * The adapter's list is changed directly, so each change is followed by notifyItemChanged for the
 * position it touched.
 */
package com.zomato.android.zcommons.v2_filters.bottomsheet

import com.zomato.ui.atomiclib.data.filters.base.FilterBaseAction
import com.zomato.ui.atomiclib.data.filters.base.FilterBaseData
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.data.SnippetData2
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.lib.organisms.snippets.filters.type6.FilterDataType6
import com.zomato.ui.lib.organisms.snippets.filters.type6.FilterPayload

class FilterUpdateHandler(private val fragment: V2FiltersBottomSheetFragment) :
    (Pair<String, HashMap<String, MutableList<SnippetItem>>?>) -> Unit {
    override fun invoke(data: Pair<String, HashMap<String, MutableList<SnippetItem>>?>) {
        val (str, map) = data
        // A null map leaves the list untouched whatever str holds.
        if (map != null) {
            // This branch never patches fields itself: it either delegates to the fragment helpers
            // or swaps a whole FilterDataType6 row.
            if (str == "on_back_press") {
                map.forEach { (id, updateItems) ->
                    (updateItems.getOrNull(0)).let {
                        // forEach and let are inline, so this return leaves invoke entirely, not
                        // just the current entry, when the adapter has no items.
                        val itemList =
                            fragment.adapter?.items ?: return
                        // Only a one-element SnippetData2 list counts as a single row; a
                        // SnippetData2 head with more entries falls through to the type checks
                        // below.
                        if (updateItems.size == 1 && it is SnippetData2) {
                            val index = itemList.indexOfFirst { it is SnippetData2 && it.itemId == id }
                            if (index != -1) {
                                val items = (itemList.getOrNull(index) as? SnippetData2)?.items
                                val updatedItems = (updateItems.getOrNull(0) as? SnippetData2)?.items
                                // Only child lists of equal length are passed on; two null lists
                                // also compare equal and go through as nulls.
                                if (items?.size == updatedItems?.size) {
                                    if (id == fragment.viewModel?.searchQuery?.value) {
                                        fragment.updateItems(index, items as? MutableList<SnippetItem>, updatedItems, true)
                                    } else fragment.updateItems(index, items as? MutableList<SnippetItem>, updatedItems, false)
                                }
                            }
                        } else if (it is FilterBaseData) {
                            // The group is handed on as the span from its first to its last
                            // matching row, e.g. matches at 3 and 5 give start 3 and end 5.
                            val startGroupIndex =
                                itemList.indexOfFirst { it is FilterBaseData && it.filterKey == id }
                            val endGroupIndex =
                                itemList.indexOfLast { it is FilterBaseData && it.filterKey == id }
                            if (startGroupIndex != -1 && endGroupIndex != -1) {
                                if (id == fragment.viewModel?.searchQuery?.value) {
                                    fragment.updateItemRange(
                                        startGroupIndex,
                                        endGroupIndex,
                                        updateItems,
                                        itemList,
                                        true
                                    )
                                } else fragment.updateItemRange(
                                    startGroupIndex,
                                    endGroupIndex,
                                    updateItems,
                                    itemList,
                                    false
                                )
                            }
                        } else if (it is FilterDataType6) {
                            // The row is replaced by the new item and fully rebound without a
                            // payload.
                            val index = itemList.indexOfFirst { it is FilterDataType6 && it.id == id }
                            if (index != -1) {
                                updateItems.getOrNull(0)?.let {
                                    itemList[index] = it
                                    fragment.adapter?.notifyItemChanged(index)
                                }
                            }
                        }
                    }
                }
            } else map.forEach { (id, updateItems) ->
                (updateItems.getOrNull(0)).let {
                    // As above, a missing adapter list ends the whole call, not just this entry.
                    val itemList =
                        fragment.adapter?.items ?: return
                    if (updateItems.size == 1 && it is SnippetData2) {
                        val index = itemList.indexOfFirst { it is SnippetData2 && it.itemId == id }
                        if (index != -1) {
                            val items = (itemList.getOrNull(index) as? SnippetData2)?.items
                            val updatedItems = (updateItems.getOrNull(0) as? SnippetData2)?.items
                            if (items?.size == updatedItems?.size) {
                                // An id equal to applyButtonText keeps the existing child objects
                                // and copies over only isSelected and isDisabled.
                                if (id == fragment.viewModel?.applyButtonText?.value) {
                                    // Patch the existing items in place and notify with a partial payload
                                    items?.forEachIndexed { innerIndex, baseSnippetItem ->
                                        updatedItems?.getOrNull(innerIndex)?.let {
                                            (baseSnippetItem as? FilterBaseData)?.isSelected = (it as? FilterBaseData)?.isSelected
                                            (baseSnippetItem as? FilterBaseData)?.isDisabled = (it as? FilterBaseData)?.isDisabled
                                            // Sends one notification on the outer row per child;
                                            // each payload carries the inner position plus the new
                                            // id, selection and disabled state.
                                            fragment.adapter?.notifyItemChanged(
                                                index,
                                                HorizontalListVR.HorizontalVRPayload.ItemChangedPayload(
                                                    innerIndex,
                                                    FilterBaseAction(
                                                        (it as? FilterBaseData)?.id,
                                                        (it as? FilterBaseData)?.isSelected,
                                                        (it as? FilterBaseData)?.isDisabled
                                                    )
                                                )
                                            )
                                        }
                                    }
                                } else fragment.updateItems(index, items as? MutableList<SnippetItem>, updatedItems, false)
                            }
                        }
                    } else if (it is FilterBaseData) {
                        val startGroupIndex =
                            itemList.indexOfFirst { it is FilterBaseData && it.filterKey == id }
                        val endGroupIndex =
                            itemList.indexOfLast { it is FilterBaseData && it.filterKey == id }
                        if (startGroupIndex != -1 && endGroupIndex != -1) {
                            // Pairs each row in the range with the update at the same offset, e.g.
                            // range 4..6 pairs rows 4, 5 and 6 with updates 0, 1 and 2. Rows
                            // without an update at that offset are left as they are, and extra
                            // updates are ignored.
                            if (id == fragment.viewModel?.applyButtonText?.value) {
                                (startGroupIndex..endGroupIndex).forEachIndexed { updatedIndex, currentIndex ->
                                    updateItems.getOrNull(updatedIndex)?.let {
                                        (itemList[currentIndex] as? FilterBaseData)?.isSelected = (it as? FilterBaseData)?.isSelected
                                        (itemList[currentIndex] as? FilterBaseData)?.isDisabled = (it as? FilterBaseData)?.isDisabled
                                        // Each row gets its own FilterBaseAction payload rather
                                        // than a plain change notification.
                                        fragment.adapter?.notifyItemChanged(
                                            currentIndex,
                                            FilterBaseAction(
                                                (it as? FilterBaseData)?.id,
                                                (it as? FilterBaseData)?.isSelected,
                                                (it as? FilterBaseData)?.isDisabled
                                            )
                                        )
                                    }
                                }
                            } else fragment.updateItemRange(
                                startGroupIndex,
                                endGroupIndex,
                                updateItems,
                                itemList,
                                false
                            )
                        }
                    } else if (it is FilterDataType6) {
                        val index = itemList.indexOfFirst { it is FilterDataType6 && it.id == id }
                        if (index != -1) {
                            // For an applyButtonText id the pills are patched only when old and
                            // new rows hold the same number of them; otherwise this entry changes
                            // nothing.
                            if (id == fragment.viewModel?.applyButtonText?.value) {
                                (updateItems.getOrNull(0))?.let {
                                    val item = (itemList[index]) as? FilterDataType6
                                    (it as? FilterDataType6)?.let { updatedItem ->
                                        if (item?.items?.size == updatedItem.items?.size) {
                                            // Copies selected and isDisabled onto the old pill,
                                            // then puts the new pill into that slot, so the old
                                            // row's list ends up holding the new pill objects.
                                            item?.items?.forEachIndexed { innerIndex, data ->
                                                data.selected = updatedItem.items.getOrNull(
                                                    innerIndex
                                                )?.selected
                                                data.isDisabled = updatedItem.items.getOrNull(
                                                    innerIndex
                                                )?.isDisabled
                                                updatedItem.items.getOrNull(
                                                    innerIndex
                                                )?.let { pill ->
                                                    item.items?.set(innerIndex, pill)
                                                }
                                            }
                                            // The row itself is then swapped for the new item, and
                                            // DataPayload marks the change as a partial rebind
                                            // with that item.
                                            itemList[index] = it
                                            fragment.adapter?.notifyItemChanged(index, FilterPayload.DataPayload(updatedItem))
                                        }
                                    }
                                }
                            } else {
                                // Ids that don't match replace the row and trigger a full rebind.
                                updateItems.getOrNull(0)?.let {
                                    itemList[index] = it
                                    fragment.adapter?.notifyItemChanged(index)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
