/*
 * Routes list item clicks on the delivered and rejected order details screen by item class and
 * then by widget number. Header tab taps launch a trend refresh on the fragment's view model for
 * the chosen time interval and log an analytics event. A line graph tap with widget 5 pops the
 * back stack and may open a deep link. Date range header taps open the range picker and save which
 * header was tapped. Any other class or widget number is ignored.
 */
package com.application.services.partner.statistics.view

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.statistics.viewmodel.updateRejectionReasonTrends
import com.application.services.partner.statistics.viewmodel.updateRejectedOrderTrends
import com.application.services.partner.statistics.viewmodel.updateOrderTrendsInterval
import com.application.services.partner.statistics.viewrenderer.HeaderDateRangeData
import com.application.services.partner.statistics.viewrenderer.HeaderTabsRvData
import com.application.services.partner.statistics.viewrenderer.LineGraphRvData
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import io.perfmark.NavigationHelpers

/**
 * Handles click events of list items in the delivered and rejected order details page
 */
class DeliveredOrderItemClickListener(
    private val fragment: DeliveredOrdersDetailsFragment
) : ItemActionListener {
    override fun onItemClicked(item: ListItem?, position: Int) {
        // Widget 5 refreshes delivered order trends, 6 refreshes rejected order trends and 7
        // refreshes rejection reason trends; each is given the item and its adapter position along
        // with the interval.
        if (item is HeaderTabsRvData) {
            when(item.widgetType){
                5 -> {
                    val viewModel = fragment.mViewModel
                    viewModel.viewModelScope.launch {
                        viewModel.updateOrderTrendsInterval(
                            item.timeInterval,
                            item,
                            position
                        )
                    }
                    // The event values are the screen name, the chosen interval, the widget type,
                    // the two PartnerSettings ids and a constant.
                    AnalyticsEvent("time_interval_tap", arrayOf("stats_delivered_order_details", "${item.timeInterval}", "${item.widgetType}",
                        PartnerSettings.getResId(),
                        PartnerSettings.getUserId(),
                        "560")).trackEvent()
                }

                6 -> {
                    val viewModel = fragment.mViewModel
                    viewModel.viewModelScope.launch {
                        viewModel.updateRejectedOrderTrends(
                            item.timeInterval,
                            item,
                            position
                        )
                    }
                    AnalyticsEvent("time_interval_tap", arrayOf("stats_rejected_order_details", "${item.timeInterval}", "${item.widgetType}",
                        PartnerSettings.getResId(),
                        PartnerSettings.getUserId(),
                        "560")).trackEvent()
                }

                7 -> {
                    val viewModel = fragment.mViewModel
                    viewModel.viewModelScope.launch {
                        // Unlike the other two cases, this update also needs the item's rejection
                        // reason id.
                        viewModel.updateRejectionReasonTrends(
                            item.timeInterval,
                            item.rejectionReasonId,
                            item,
                            position
                        )
                    }
                    AnalyticsEvent("time_interval_tap", arrayOf("stats_rejected_order_details", "${item.timeInterval}", "${item.widgetType}",
                        PartnerSettings.getResId(),
                        PartnerSettings.getUserId(),
                        "560")).trackEvent()
                }

            }
        } else if (item is LineGraphRvData) {
            item.widgetType?.let {
                when (it) {
                    5 -> {
                        // Posting to the view's message queue runs action 0 of
                        // FragmentActionRunnable after the current click has been handled. That
                        // action pops the back stack up to and including its first entry. If the
                        // fragment has no view, nothing is posted.
                        fragment.view?.post(FragmentActionRunnable(fragment, 0))
                        // The deep link opens only when it is present and not blank, and only
                        // while the fragment still has a context.
                        item.tipInfoRvData?.buttonData?.deepLink?.takeIf { it.isNotBlank() }?.let { deepLink ->
                            fragment.context?.let { context ->
                                NavigationHelpers.openDeepLink(context, deepLink, null)
                            }
                        }
                        AnalyticsEvent("go_to_menu_tap", arrayOf("stats_delivered_order_details",
                            PartnerSettings.getResId(),
                            PartnerSettings.getUserId(),
                            "560")).trackEvent()
                    }
                }
            }
        } else if (item is HeaderDateRangeData) {
            when (item.widgetId) {
                3 -> {
                    // Each widget id is passed to the picker as its range type, which
                    // DateRangeSelectedHandler later uses to choose the update, together with the
                    // item's minimum date.
                    fragment.showDateRangePicker(3, item.minDate)
                    fragment.saveSelectedDateRange(item, position)
                }
                4 -> {
                    fragment.showDateRangePicker(4, item.minDate)
                    fragment.saveSelectedDateRange(item, position)
                }
            }
        }
    }

    /**
     * This listener does not react to change events.
     */
    override fun onItemChanged(item: ListItem?, position: Int, payload: String?) {

    }
}
