/*
 * Shows or hides the fragment's footer as the list scrolls, by comparing the last visible adapter
 * position with a threshold from the fragment's thresholdProvider.
 */
package com.zomato.android.zcommons.referralScratchCard

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class FooterVisibilityScrollListener(
    private val fragment: ReferralScratchCardFragment,
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int,
    ) {
        super.onScrolled(recyclerView, dx, dy)
        // With no threshold the listener returns early and leaves the footer's visibility as it
        // was.
        val itemCount = fragment.thresholdProvider.getThreshold() ?: return
        // Any other layout manager yields 0, which hides the footer for any threshold of zero or
        // more.
        val lastItemVisible =
            (recyclerView.layoutManager as? SpanLayoutConfigGridLayoutManager)?.findLastVisibleItemPosition() ?: 0
        // Show the view only once the list is scrolled past the threshold position.
        if (lastItemVisible > itemCount) {
            fragment.footerView?.visibility = View.VISIBLE
        } else {
            fragment.footerView?.visibility = View.GONE
        }
    }
}
