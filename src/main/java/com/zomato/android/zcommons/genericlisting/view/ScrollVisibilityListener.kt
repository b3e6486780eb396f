package com.zomato.android.zcommons.genericlisting.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class ScrollVisibilityListener(private val fragment: GenericListingFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val listingFragment = fragment
        // Only show the container while the list is scrolled to the very top
        listingFragment.scrollIndex += dy
        listingFragment.ptrViewContainer?.visibility = if (listingFragment.scrollIndex == 0) View.VISIBLE else View.GONE
    }

}
