/*
 * Handles a tab click on the orders screen in one of two ways chosen by a remote config flag. With
 * the flag on, the tab is selected only when its status has a count; with it off, the tab's tag is
 * applied as a filter.
 */
package com.application.services.partner.order.ui.fragments

import android.view.View
import com.application.services.partner.remoteconfig.RemoteConfigHelper
import com.google.android.material.tabs.TabLayout

class OrderTabClickListener(
    private val fragment: OrderFragment,
    private val tab: TabLayout.Tab
) : (View, View) -> Unit {
    override fun invoke(v1: View, v2: View) {
        val a = fragment
        val t = tab
        if (RemoteConfigHelper.isTabSelectionEnabled()) {
            val vm = a.ordersViewModel ?: return
            // Here the tag must be a String or the cast throws, whereas the else branch turns a
            // non-String tag into null.
            val status = t.getTag() as String
            // A count of -1 means absent, so the tab stays unselected; a count of 3 selects it.
            val number = vm.getStatusCount(status).toInt().takeIf { it != -1 }
            number?.let { v ->
                t.select()
            }
        } else {
            val vm = a.ordersViewModel ?: return
            val tag = t.getTag() as? String
            vm.applyFilter(tag, null)
        }
    }
}
