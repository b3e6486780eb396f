/*
 * Submits each new review detail list to the adapter, then posts DispatchRunnable with the same
 * list to the RecyclerView's queue, so it runs after the current message.
 */
package com.application.services.partner.order.ui.fragments.reviews

import com.application.services.partner.order.ui.fragments.DispatchRunnable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class ReviewDetailListObserver(private val fragment: ReviewDetailFragment) :
    Function1<List<ListItem>, Unit> {
    override fun invoke(it: List<ListItem>) {
        fragment.listAdapter.submitList(it)

        fragment.binding?.rvReviews?.post(DispatchRunnable(3, fragment, it))
    }
}
