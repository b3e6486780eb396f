package com.application.services.partner.order.ui.fragments

import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.remoteconfig.FeatureFlags
import com.application.services.partner.utils.AppPreferences2
import com.application.services.uikit.customviews.ZButton
import com.application.services.uikit.utils.AppContextHolder
import com.google.android.material.tabs.TabLayout

/**
     * Tab listener for the order status tabs.
     * Tints the selected tab's button blue, greys out unselected ones and logs tab taps.
     */
    class OrderTabSelectedListener(val fragment: OrderFragment) : TabLayout.OnTabSelectedListener {

        /**
         * A null tab falls back to position 0, so the first tab gets tinted.
         */
        override fun onTabSelected(tab: TabLayout.Tab?) {
            (fragment.binding?.tabLayout?.getTabAt(tab?.position ?: 0)?.customView as? ZButton)?.configure(buttonType = 1, buttonColor = AppContextHolder.mContext.resources.getColor(R.color.sushi_blue_500, AppContextHolder.mContext.theme))
            val tabName = tab?.tag as? String
            // The four status tags have their own event names. Any other tag, or none, logs a
            // generic filter click carrying the tag text.
            when (tabName) {
                "PREPARING" -> { AnalyticsEvent("prep_tab_tap", arrayOf("order_flow", AppPreferences2.resId)).send() }
                "READY" -> { AnalyticsEvent("ready_tab_tap", arrayOf("order_flow", AppPreferences2.resId)).send() }
                "DISPATCHED" -> { AnalyticsEvent("pickedup_tab_tap", arrayOf("order_flow", AppPreferences2.resId)).send() }
                "ACCEPTED" -> { AnalyticsEvent("scheduling_tab_tap", arrayOf("order_flow", AppPreferences2.resId)).send() }
                else -> {
                    AnalyticsEvent("click_action", arrayOf("filter_click", tab?.tag?.toString(), AppPreferences2.resId, "order_screen")).send()
                }
            }

            // The flag is only ever set to true here, on this path and in onTabReselected.
            this.fragment.isUserScrolling = true
            if (FeatureFlags.isInfiniteOrderScrollEnabled())
                // A tab without a string tag is treated as PREPARING.
                this.fragment.highlightOrderTab(tab?.tag as? String ?: "PREPARING")

        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            (fragment.binding?.tabLayout?.getTabAt(tab.position)?.customView as? ZButton)?.configure(buttonType = 1, buttonColor = AppContextHolder.mContext.resources.getColor(R.color.sushi_merchant_grey_400, AppContextHolder.mContext.theme))
        }

        /**
         * This sets the flag like onTabSelected but logs no event. Without infinite scroll it only tints the
         * tab blue again.
         */
        override fun onTabReselected(tab: TabLayout.Tab?) {
            this.fragment.isUserScrolling = true
            if (FeatureFlags.isInfiniteOrderScrollEnabled()) {
                this.fragment.highlightOrderTab(tab?.tag as? String ?: "PREPARING")
            } else {
                (fragment.binding?.tabLayout?.getTabAt(tab?.position ?: 0)?.customView as? ZButton)?.configure(buttonType = 1, buttonColor = AppContextHolder.mContext.resources.getColor(R.color.sushi_blue_500, AppContextHolder.mContext.theme))
            }
        }
    }
