/*
 * Replaces the adapter's items with a new snippet list, shows the recycler and hides the header
 * arrow. On the first call only, it schedules ScrollAfterLayoutHandler to run once the recycler
 * has laid out.
 */
package com.zomato.android.zcommons.v2_filters.bottomsheet

import androidx.core.view.doOnLayout
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

class SectionListUpdater(val fragment: V2FiltersBottomSheetFragment) : (List<SnippetItem>) -> Unit {
    override fun invoke(items: List<SnippetItem>) {
        fragment.adapter?.clearItems()
        fragment.adapter?.replaceItems(items)
        fragment.setRecyclerVisible(true)

        if (!fragment.initialized) {
            fragment.recyclerView?.let {
                it.doOnLayout { _ -> ScrollAfterLayoutHandler(fragment)(it) }
            }

            fragment.initialized = true
        }

        fragment.setHeaderArrowVisible(false)
    }
}
