/*
 * On each page selection, finds the OrderListV2Fragment at that pager position and passes it the
 * fragment's current scrollOffset through onRatingChanged; positions without such a fragment are
 * skipped.
 */
package com.application.services.partner.order.ui.fragments.ordersv2

import androidx.viewpager2.widget.ViewPager2

class OrderPageChangeListener(private val ordersFragment: OrdersFragmentV2) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        with(ordersFragment) {
            orderListHolder?.items?.getOrNull(position)
                ?.let { it as? OrderListV2Fragment }
                ?.onRatingChanged(scrollOffset)
        }
    }
}
