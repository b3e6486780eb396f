/*
 * Inflates the custom tab layout for the TabLayoutMediator in OrderTabsStateCollector, ignoring
 * position. Inflating against binding.tabLayout with attachToRoot false applies its layout params
 * without adding the view, leaving attachment to the mediator.
 */
package com.application.services.partner.order.ui.fragments.ordersv2

import android.view.LayoutInflater
import android.widget.LinearLayout
import com.application.services.partner.R
import com.application.services.partner.order.databinding.OrdersFragmentV2Binding

class TabItemViewFactory(
    private val ordersFragment: OrdersFragmentV2,
    private val binding: OrdersFragmentV2Binding
) : (Int) -> LinearLayout {
    override fun invoke(position: Int): LinearLayout {
        val inflater = LayoutInflater.from(ordersFragment.requireContext())
        val tabItemView = inflater.inflate(R.layout.tab_item_view, binding.tabLayout, false)
        return tabItemView as LinearLayout
    }
}
