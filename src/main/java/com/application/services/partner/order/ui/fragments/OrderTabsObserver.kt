/*
 * Reacts to each order-list result and ignores anything that is not a success. On success it keeps
 * an ACCEPTED tab only while the view model's pending ACCEPTED count is positive. When infinite
 * scroll is off and the arrived-tab preference is on, it does the same for an ARRIVED tab driven
 * by the delayed-orders count. Next it submits the new list to the fragment's adapter and rewrites
 * each SushiButton tab title as its stored title followed by a count. Last, it reapplies the
 * navigation inset. Tabs are found by tag, so the tags set here must match the ones read in the
 * title loop.
 */
package com.application.services.partner.order.ui.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.remoteconfig.FeatureFlags
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ListUtils2
import com.application.services.uikit.customviews.ZButton
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ViewUtils
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.android.material.tabs.TabLayout
import com.zomato.sushilib.atoms.buttons.SushiButton

class OrderTabsObserver(
    val fragment: OrderFragment,
    val acceptedTitle: String,
    val preparingTitle: String,
    val readyTitle: String,
    val dispatchedTitle: String,
    val returnAckTitle: String,
    val arrivedTitle: String
) : (Resource<List<ListItem>>) -> Unit {
    override fun invoke(updatedList: Resource<List<ListItem>>) {
        if (updatedList.status == Resource.Status.SUCCESS) {
            val layout: TabLayout? = fragment.binding?.tabLayout
            if (layout != null) {
                // A null view model, a missing key and a count of zero or less all take the
                // removal branch below.
                val acceptedCount: Int? = fragment.ordersViewModel?.pendingOrders?.get("ACCEPTED")
                if (acceptedCount != null && acceptedCount > 0) {
                    val acceptedTabLayout = fragment.binding?.tabLayout
                    val acceptedTabIndex: Int? = if (acceptedTabLayout != null) {
                        // A negative index from the lookup becomes null, so it counts as no tab
                        // carrying that tag.
                        ListUtils2.findTabIndexByTag(acceptedTabLayout, "ACCEPTED").takeIf { it >= 0 }
                    } else {
                        null
                    }
                    // The tab is added only when none carries the ACCEPTED tag, which keeps
                    // repeated successes from stacking copies.
                    if (acceptedTabIndex == null) {
                        val tab: TabLayout.Tab = layout.newTab()
                        val view = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.button_item, layout, false)
                        // Both -2 values are ViewGroup.LayoutParams.WRAP_CONTENT, so the button
                        // takes its content size.
                        view.layoutParams = ViewGroup.LayoutParams(-2, -2)
                        val zButton: ZButton? = view as? ZButton
                        if (zButton != null) {
                            val strId: String = AppContextHolder.mContext.resources.getString(R.string.tag_scheduled)
                            zButton.setText(strId)
                            ZButton.applyStyle(
                                zButton,
                                1,
                                AppContextHolder.mContext.resources.getColor(R.color.sushi_merchant_grey_400, AppContextHolder.mContext.theme),
                                1
                            )
                            ViewUtils.setDebouncedClick(zButton, ScheduledOrdersClickAction(fragment))
                            // If the inflated view is not a ZButton, the tab is still added, but
                            // with no tag, text or click handler.
                            tab.tag = "ACCEPTED"
                        }
                        tab.setCustomView(view)
                        // The tab goes in at position 2 and is selected only if the layout had no
                        // tabs before.
                        layout.addTab(tab, 2, layout.tabCount == 0)
                    }
                    val currentList: Collection<*>? = fragment.mAdapter.currentList
                    // The saved scroll position is restored only while the adapter still shows
                    // nothing, which is before this result's list is submitted further down; a
                    // null saved position scrolls to the top.
                    if (currentList.isNullOrEmpty()) {
                        val manager = fragment.binding?.recyclerView?.layoutManager as? LinearLayoutManager
                        if (manager != null) {
                            manager.scrollToPositionWithOffset(fragment.ordersViewModel?.scrollPosition ?: 0, 0)
                        }
                    }
                } else {
                    // With no positive ACCEPTED count, any existing ACCEPTED tab is removed by its
                    // looked-up index.
                    val acceptedTabLayout = fragment.binding?.tabLayout
                    if (acceptedTabLayout != null) {
                        val orderTab: Int? = ListUtils2.findTabIndexByTag(acceptedTabLayout, "ACCEPTED").takeIf { it >= 0 }
                        if (orderTab != null) {
                            layout.removeTabAt(orderTab)
                        }
                    }
                }
            }
            // The ARRIVED tab is managed only when infinite scroll is off and the preference
            // defaults to false.
            if (!FeatureFlags.isInfiniteOrderScrollEnabled()) {
                if (AppPreferences2.getBoolean("is_rider_arrived_tab_enabled", false)) {
                    val valueHolder: TabLayout? = fragment.binding?.tabLayout
                    if (valueHolder != null) {
                        // ARRIVED counts come from delayedOrders, not pendingOrders, both here and
                        // in the title loop.
                        val arrivedCount: Int? = fragment.ordersViewModel?.delayedOrders?.get("ARRIVED")
                        if (arrivedCount != null && arrivedCount > 0) {
                            val sharedPref = fragment.binding?.tabLayout
                            val arrivedTabIndex: Int? = if (sharedPref != null) {
                                ListUtils2.findTabIndexByTag(sharedPref, "ARRIVED").takeIf { it >= 0 }
                            } else {
                                null
                            }
                            // As with ACCEPTED, a tab is added only when none is tagged ARRIVED
                            // yet.
                            if (arrivedTabIndex == null) {
                                val hasArrivedTab: TabLayout.Tab = valueHolder.newTab()
                                val view = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.button_item, valueHolder, false)
                                view.layoutParams = ViewGroup.LayoutParams(-2, -2)
                                val zButton: ZButton? = view as? ZButton
                                if (zButton != null) {
                                    val strId: String = AppContextHolder.mContext.resources.getString(R.string.tag_scheduled)
                                    zButton.setText(strId)
                                    ZButton.applyStyle(
                                        zButton,
                                        1,
                                        AppContextHolder.mContext.resources.getColor(R.color.sushi_merchant_grey_400, AppContextHolder.mContext.theme),
                                        1
                                    )
                                    ViewUtils.setDebouncedClick(zButton, ArrivedClickListener(fragment))
                                    hasArrivedTab.tag = "ARRIVED"
                                }
                                hasArrivedTab.setCustomView(view)
                                // It is inserted at position 2 like the ACCEPTED tab, so whichever
                                // is added later sits before the other.
                                valueHolder.addTab(hasArrivedTab, 2, valueHolder.tabCount == 0)
                            }
                        } else {
                            val activity4 = fragment.binding?.tabLayout
                            if (activity4 != null) {
                                // A zero, negative or missing ARRIVED count removes the existing
                                // tab, if there is one.
                                val arrivedTabIndex: Int? = ListUtils2.findTabIndexByTag(activity4, "ARRIVED").takeIf { it >= 0 }
                                if (arrivedTabIndex != null) {
                                    valueHolder.removeTabAt(arrivedTabIndex)
                                }
                            }
                        }
                    }
                }
            }
            val orderList: List<ListItem>? = updatedList.data
            // A success without data leaves the adapter's current list in place.
            if (orderList != null) {
                fragment.mAdapter.submitList(orderList)
            }
            val layout2: TabLayout? = fragment.binding?.tabLayout
            val tabCount: Int = layout2?.tabCount ?: 0
            // The upper bound is inclusive; getTabAt returns null past the last tab.
            for (i in 0..tabCount) {
                val tabView: TabLayout.Tab? = layout2?.getTabAt(i)
                // Tabs whose custom view is not a SushiButton keep their text unchanged.
                val tabButton = tabView?.customView as? SushiButton
                if (tabButton != null) {
                    // For example, a preparing title of Preparing with pendingOrders PREPARING
                    // equal to 3 gives Preparing (3). A missing count shows 0, and a tag not
                    // listed here sets the text to an empty string.
                    val pkgString: String = when (tabView?.tag) {
                        "ACCEPTED" -> String.format(
                            "%s (%d)",
                            acceptedTitle,
                            fragment.ordersViewModel?.pendingOrders?.get("ACCEPTED") ?: 0
                        )
                        "PREPARING" -> String.format(
                            "%s (%d)",
                            preparingTitle,
                            fragment.ordersViewModel?.pendingOrders?.get("PREPARING") ?: 0
                        )
                        "READY" -> String.format(
                            "%s (%d)",
                            readyTitle,
                            fragment.ordersViewModel?.pendingOrders?.get("READY") ?: 0
                        )
                        "DISPATCHED" -> String.format(
                            "%s (%d)",
                            dispatchedTitle,
                            fragment.ordersViewModel?.pendingOrders?.get("DISPATCHED") ?: 0
                        )
                        "RETURN_ACK" -> String.format(
                            "%s (%d)",
                            returnAckTitle,
                            fragment.ordersViewModel?.pendingOrders?.get("RETURN_ACK") ?: 0
                        )
                        "ARRIVED" -> String.format(
                            "%s (%d)",
                            arrivedTitle,
                            fragment.ordersViewModel?.delayedOrders?.get("ARRIVED") ?: 0
                        )
                        else -> ""
                    }
                    tabButton.setText(pkgString)
                }
            }
            // This runs last, after the tabs, list and titles are updated.
            fragment.applyNavInset()
        }
    }
}
