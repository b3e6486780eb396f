/*
 * A non-empty list is shown and submitted to the carousel adapter. An empty list only hides the
 * view and leaves the adapter's items unchanged.
 */
package com.elsavo.app.v2.listing

import android.view.View

class ListVisibilityUpdater(private val fragment: HPListingFragment) : (List<Any>) -> Unit {
    override fun invoke(list: List<Any>) {
        if (list.isNotEmpty()) {
            fragment.binding.secondaryList.visibility = View.VISIBLE
            fragment.carouselAdapter?.submitList(list)
        } else {
            fragment.binding.secondaryList.visibility = View.GONE
        }
    }
}
