package com.zomato.android.zcommons.v2_filters.bottomsheet

import com.zomato.ui.atomiclib.utils.ViewUtils

class SectionListUpdater(val fragment: V2FiltersBottomSheetFragment) : (List<Any>) -> Unit {
    override fun invoke(items: List<Any>) {
        // Clearing before replacing means the adapter never mixes items from the previous list
        // with the new one.
        fragment.adapter?.clearItems()
        fragment.adapter?.replaceItems(items)
        fragment.setRecyclerVisible(true)

        // The first-layout scroll is scheduled once per fragment; later list updates skip it
        // because the flag stays set.
        if (!fragment.initialized) {
            fragment.recyclerView?.let {
                ViewUtils.doOnLayout(it, ScrollAfterLayoutHandler(fragment))
            }

            fragment.initialized = true
        }

        // A fresh section list always hides the header arrow, even if a section header turned it
        // on earlier.
        fragment.setHeaderArrowVisible(false)
    }
}
