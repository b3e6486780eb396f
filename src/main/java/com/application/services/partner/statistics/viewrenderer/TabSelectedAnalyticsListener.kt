/*
 * Sends an analytics event when a tab in a tabbed statistics header is selected. The event name
 * and category are chosen from the widgetType of the item the holder carries when the tab is
 * selected. The tab's text is sent along with the partner's res and user ids, while unselect and
 * reselect do nothing.
 */
package com.application.services.partner.statistics.viewrenderer

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.google.android.material.tabs.TabLayout

class TabSelectedAnalyticsListener(
    private val holder: ViewBindingViewHolder<HeaderTabsRvData>
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // holder.item is read on each selection, so the event reflects the item bound last; a null
        // item, or a widgetType other than 5, 6 or 7, sends nothing.
        val data = holder.item
        val widgetType = data?.widgetType
        // A tab with no text puts a null title into the event arguments.
        val tabTitle = tab?.text?.toString()
        if (widgetType == 5) {
            AnalyticsEvent(
                "delivered_order_trends_tab_click",
                arrayOf(
                    "stats_delivered_order_details",
                    tabTitle,
                    PartnerSettings.getResId(),
                    PartnerSettings.getUserId(),
                    "560"
                )
            ).send()
        } else if (widgetType == 6) {
            AnalyticsEvent(
                "rejected_order_trends_tab_click",
                arrayOf(
                    "stats_rejected_order_details",
                    tabTitle,
                    PartnerSettings.getResId(),
                    PartnerSettings.getUserId(),
                    "560"
                )
            ).send()
        } else if (widgetType == 7) {
            AnalyticsEvent(
                "rejection_reason_trends_tab_click",
                arrayOf(
                    "stats_rejected_order_details",
                    tabTitle,
                    PartnerSettings.getResId(),
                    PartnerSettings.getUserId(),
                    "560"
                )
            ).send()
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
