package com.elsavo.app.v2.orderdetails

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The order details pager's pages: one per order tab, chosen by the tab's title (Summary,
 * Delivery, Items, Support).
 */
class TabsAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    var tabTitle: List<String?>? = null

    override fun getItemCount(): Int = tabTitle?.size ?: 0

    override fun createFragment(position: Int): Fragment {
        val title = tabTitle?.getOrNull(position).orEmpty()
        return when {
            title.startsWith("Delivery") -> HPOrderDetailsDeliveryFragment()
            title.startsWith("Items") -> HPOrderDetailsItemsFragment()
            title.startsWith("Support") -> HPOrderDetailsIssuesFragment()
            else -> HPOrderDetailsSummaryFragment()
        }
    }
}
