/*
 * A click callback that ignores both views and hands the reviews RecyclerView from the binding to
 * ListUtils2.scrollListNearbyDefaults.
 */
package com.application.services.partner.order.ui.fragments.reviews

import android.view.View
import com.application.services.partner.order.databinding.FragmentReviewsBinding
import com.application.services.partner.utils.ListUtils2

class ScrollToTopClickHandler(private val b: FragmentReviewsBinding) :
        Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View): Unit {
        ListUtils2.scrollListNearbyDefaults(b.rvReviews)
    }
}
