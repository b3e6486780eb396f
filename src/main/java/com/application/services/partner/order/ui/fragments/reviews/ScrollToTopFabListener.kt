/*
 * Shows the scroll-to-top button only while the user scrolls upward deep in the reviews list, and
 * hides it otherwise.
 */
package com.application.services.partner.order.ui.fragments.reviews

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.order.databinding.FragmentReviewsBinding

class ScrollToTopFabListener(private val b: FragmentReviewsBinding) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int,
    ): Unit =
        run {
            super.onScrolled(recyclerView, dx, dy)
            // Layout managers other than LinearLayoutManager count as position 0, which keeps the
            // button hidden.
            val firstVisibleItemPosition =
                when (val layoutManager = recyclerView.layoutManager) {
                    is LinearLayoutManager -> layoutManager.findFirstVisibleItemPosition()
                    else -> 0
                }

            b.fabScrollToTop.apply {
                // Both conditions are required. For example, scrolling up with item 5 first shows
                // the button, while a dy of zero or more hides it at any position.
                visibility = if (firstVisibleItemPosition > 4 && dy < 0) View.VISIBLE else View.GONE
            }
        }
}
