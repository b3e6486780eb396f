/*
 * Shows or hides the delayed-orders banner on an OrderFragment based on a set of order ids. When
 * invoked with the set, it updates the banner's visibility and, when it is shown, its plural-aware
 * count text.
 */
package com.application.services.partner.order.ui.fragments

import android.view.View
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import java.util.TreeSet
import kotlin.jvm.internal.Lambda

class DelayedOrdersCountUpdater(
    private val fragment: OrderFragment,
) : Lambda<Unit>(1), Function1<TreeSet<Long>?, Unit> {
    override fun invoke(s1: TreeSet<Long>?) {
        // A null set and an empty set are treated the same: the banner is hidden and its text is
        // left unchanged.
        if (s1.isNullOrEmpty()) {
            fragment.binding?.delayedOrdersBanner?.bannerLayout?.visibility = View.GONE
        } else {
            fragment.binding?.delayedOrdersBanner?.bannerLayout?.visibility = View.VISIBLE
            // The size is passed twice: first to choose the plural form for the current locale,
            // then as the format argument. For example, a set of 3 ids gives the plural form for 3
            // with the number 3 filled in.
            fragment.binding?.delayedOrdersBanner?.bannerText?.text = AppContextHolder.mContext.resources.getQuantityString(
                R.plurals.no_of_delayed_orders,
                s1.size,
                s1.size
            )
        }
    }

}
