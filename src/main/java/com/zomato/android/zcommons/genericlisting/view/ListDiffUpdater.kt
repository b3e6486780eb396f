/*
 * Applies a new snippet list to the fragment's adapter by diffing it against the items it
 * currently holds, so only rows that changed get notified. A null list, a detached fragment, a
 * missing, finishing or destroyed activity, or an adapter with no item list all leave the display
 * untouched. The adapter's own list is mutated in place rather than replaced.
 */
package com.zomato.android.zcommons.genericlisting.view

import androidx.recyclerview.widget.DiffUtil
import com.zomato.android.zcommons.genericlisting.utils.AdapterUpdateCallback
import com.zomato.android.zcommons.genericlisting.utils.GenericListingPageDiffUtilCallback
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.UniversalDiffCallback
import kotlin.jvm.internal.Lambda

internal class ListDiffUpdater(private val fragment: GenericListingFragment) : Lambda<Unit>(1), Function1<List<SnippetItem>?, Unit> {
    override fun invoke(data: List<SnippetItem>?) {
        val dataSetAndNotify = data
        val listingFragment = fragment
        if (dataSetAndNotify != null) {
            if (!listingFragment.isAdded) {
                return
            }
            if (listingFragment.activity == null || listingFragment.activity?.isFinishing == true || listingFragment.activity?.isDestroyed == true) {
                return
            }
            val diffCallback: UniversalDiffCallback<SnippetItem> =
                GenericListingPageDiffUtilCallback()
            val adapterCallback =
                AdapterUpdateCallback(listingFragment.adapter)
            val adapter = listingFragment.adapter
            val recyclerViewData: ArrayList<SnippetItem>? = adapter?.items
            if (recyclerViewData == null) {
                return
            }
            // Diff against the current items, swap them in place, then notify the adapter
            diffCallback.setItems(recyclerViewData, dataSetAndNotify)
            // The diff is calculated before the list is cleared and refilled, while
            // recyclerViewData still holds the old items.
            val diffResult = DiffUtil.calculateDiff(diffCallback)
            recyclerViewData.clear()
            recyclerViewData.addAll(dataSetAndNotify)
            // Dispatching after the in-place swap means the adapter already reads the new items
            // when the insert, remove, move and change notifications arrive.
            diffResult.dispatchUpdatesTo(adapterCallback)
        }
    }
}
