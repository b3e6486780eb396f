/*
 * Receives pill view events for the sheet and forwards only two of them. A selected item goes to
 * FiltersBottomSheet.onFilterItemSelected with false, an updated item goes with true, and every
 * other event is ignored.
 */
package com.zomato.android.zcommons.filters.bottomsheet

import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.data.SearchData
import com.zomato.android.zcommons.filters.pills.view.PillView
import java.lang.ref.WeakReference

class PillClickListener(
    private val sheet: FiltersBottomSheet
) : PillView.PillListener {
    /**
     * These empty overrides, and the ones below, let the listener accept the remaining events
     * without acting on them.
     */
    override fun onRefreshRequested() {}
    override fun onSearchTextChanged(str: String) {}
    override fun onPillButtonBound(ref: WeakReference<*>) {}
    override fun onPillViewAttached(ref: WeakReference<*>) {}
    override fun onFilterItemSelected(item: FilterObject.FilterItem) {
        FiltersBottomSheet.onFilterItemSelected(sheet, item, false)
    }

    override fun onFilterItemRemoved(item: FilterObject.FilterItem) {}
    override fun onFilterDialogRequested(dialogData: SearchData.FilterDialogObject) {}
    override fun onFilterItemClicked(item: FilterObject.FilterItem) {}
    override fun onFilterItemTracked(item: FilterObject.FilterItem) {}
    override fun onFilterItemUpdated(data: FilterObject.FilterItem) {
        FiltersBottomSheet.onFilterItemSelected(sheet, data, true)
    }
}
