package com.zomato.android.zcommons.v2_filters.bottomsheet

import com.zomato.android.zcommons.utils.UpdateTabItemChildDataProvider

class PageDataApplier(val fragment: V2FiltersBottomSheetFragment) : (UpdateTabItemChildDataProvider) -> Unit {
    override fun invoke(updateProvider: UpdateTabItemChildDataProvider) {
        // Does nothing unless both the adapter and the RecyclerView exist, so updates arriving
        // before views are created are dropped.
        fragment.adapter?.let { adapter ->
            fragment.recyclerView?.let { rv ->
                // Skip the update while the list is busy with a layout pass
                if (!rv.isComputingLayout) {
                    updateProvider.applyTabUpdate(adapter)
                }
            }
        }
    }
}
