package com.elsavo.app.v2.orderdetails

import android.graphics.Color
import com.application.services.partner.R
import com.elsavo.app.hpuikit.atom.HPTextView
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.beans.OrderDetailsTab
import com.elsavo.app.v2.beans.ToolbarData
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Gives each order details tab its custom view: the tab's title in the toolbar's unselected text
 * colour.
 */
class OrderTabConfigurationStrategy(
    private val fragment: HPOrderDetailsFragment,
    private val toolbarData: ToolbarData?,
    private val tabList: List<OrderDetailsTab>
) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val view = fragment.layoutInflater.inflate(R.layout.order_details_tab, null)

        val tabTv = view.findViewById<HPTextView>(R.id.tabTv)
        // Falls back to a fixed dark grey when the colour is missing or cannot be parsed.
        tabTv.setTextColor(ViewUtils2.parseColorOrNull(toolbarData?.tabColors?.unSelectedTextColor)
                ?: Color.parseColor("#1C1C1C"))

        // tabList must hold an entry for every tab position.
        tabTv.text = tabList[position].title
        tab.customView = view
    }
}
