/*
 * Observes LiveData by kind. Kind 0 scrolls the tertiary list to the top and resets the endless
 * scroll listener stored as itemDecoration. Any other kind shows the items group and submits the
 * section list to the header adapter, or hides the group when the list is null or empty.
 */
package com.elsavo.app.v2.listing

import android.view.View
import androidx.lifecycle.Observer
import com.elsavo.app.home.widgets.EndlessScrollListener

class ListingVisibilityObserver(
    private val fragment: HPListingFragment,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            // The Boolean is cast but not used, so any emission, including false, scrolls and
            // resets; a non-Boolean value throws.
            0 -> {
                // Scroll-top observer.
                @Suppress("UNUSED_VARIABLE")
                val value1 = value as Boolean?
                fragment.binding.tertiaryList.scrollToPosition(0)
                (fragment.itemDecoration as EndlessScrollListener).reset()
            }
            else -> {
                // Headers observer.
                @Suppress("UNCHECKED_CAST")
                val list = value as List<HPPageSection>?
                if (list != null && list.isNotEmpty()) {
                    // Only non-empty lists reach the adapter, so an empty list hides the group but
                    // leaves the adapter's old sections.
                    fragment.binding.itemsGroup.visibility = View.VISIBLE
                    fragment.headerAdapter?.submitList(list)
                } else
                    fragment.binding.itemsGroup.visibility = View.GONE
            }
        }
    }
}
