package com.application.services.partner.statistics.viewmodel

import com.application.services.partner.statistics.data.deliveredOrderDetails.BarGraphTrends
import com.application.services.partner.statistics.data.deliveredOrderDetails.BarGraphTrendsData
import com.application.services.partner.statistics.data.deliveredOrderDetails.DeliveredOrdersDetailsFeed
import com.application.services.partner.statistics.data.deliveredOrderDetails.MealtimeDistribution
import com.application.services.partner.statistics.data.tipinfo.TipInfo
import com.application.services.partner.statistics.viewrenderer.HeaderDateRangeData
import com.application.services.partner.statistics.viewrenderer.HeaderTabsRvData
import com.application.services.partner.statistics.viewrenderer.LineGraphRvData
import com.application.services.partner.statistics.viewrenderer.MealtimeDistributionRvData
import com.application.services.partner.statistics.viewrenderer.TipInfoRvData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Turns the delivered / rejected order details feed into the rows of the details screen: a tabbed
 * trend graph per trends block (5 delivered orders, 6 rejected orders, 7 rejection reasons) and a
 * date range header with its two pie charts per distribution (3 mealtimes, 4 rejection reasons).
 * A block missing from the feed adds no rows.
 */
class DeliveredOrderDetailsCurator {

    fun curateDetails(feed: DeliveredOrdersDetailsFeed?): List<ListItem> {
        val rows = ArrayList<ListItem>()
        feed?.deliveredOrderTrends?.let { rows.add(curateTrends(it, 5)) }
        feed?.rejectedOrderTrends?.let { rows.add(curateTrends(it, 6)) }
        feed?.mealtimeDistribution?.let { curateDistribution(it, 3, rows) }
        feed?.rejectionReasonDistribution?.let { curateDistribution(it, 4, rows) }
        feed?.rejectionReasonTrends?.let { rows.add(curateTrends(it, 7)) }
        return rows
    }

    /** Fills [entries] with one graph per tab of [trends] (nothing for null trends). */
    fun curateBarGraphData(trends: BarGraphTrends?, entries: ArrayList<LineGraphRvData>, graphId: Int?) {
        trends?.barGraphTrendsData?.forEach { tab -> entries.add(curateGraph(tab, graphId)) }
    }

    private fun curateTrends(trends: BarGraphTrends, widgetType: Int): HeaderTabsRvData {
        val graphs = ArrayList<LineGraphRvData>()
        curateBarGraphData(trends, graphs, widgetType)
        return HeaderTabsRvData(
            headerTitle = trends.title,
            tabTitles = trends.barGraphTrendsData?.mapTo(ArrayList()) { it.title.orEmpty() },
            displayTimeInterval = "1",
            listOfBarGraphs = graphs,
            rejectionReasonId = trends.rejectionReasonId,
            widgetType = widgetType
        )
    }

    /** One tab's graph: the first series of the tab, its message, image and tip. */
    private fun curateGraph(tab: BarGraphTrendsData, widgetType: Int?): LineGraphRvData {
        val series = tab.barGraphData?.firstOrNull()
        return LineGraphRvData(
            tabTitle = tab.title,
            message = tab.message,
            unit = series?.unit,
            barEntries = series?.zBarGraphEntries,
            imgUrl = tab.imgUrl?.takeIf { it.isNotBlank() },
            tipInfoRvData = tab.tipInfo?.let { curateTip(it) },
            widgetType = widgetType
        )
    }

    private fun curateDistribution(distribution: MealtimeDistribution, widgetType: Int, rows: ArrayList<ListItem>) {
        rows.add(
            HeaderDateRangeData(
                widgetId = widgetType,
                title = distribution.title,
                subtitle = distribution.subtitle,
                startDate = distribution.startDate?.defaultText,
                endDate = distribution.endDate?.defaultText,
                minDate = distribution.minDate
            )
        )
        // The orders chart is the first pie of the block, the sales chart the second (as
        // DeliveredOrderDetailsViewModel.bindMealtimeDistribution refills them).
        val orders = distribution.mealtimeDistributionData?.getOrNull(0)
        val sales = distribution.mealtimeDistributionData?.getOrNull(1)
        rows.add(
            MealtimeDistributionRvData(
                orderPieChartTitle = orders?.pieChartTitle,
                orderPieChartSubtitle = orders?.pieChartSubtitle,
                orderPieEntries = orders?.pieChartEntries?.let { ArrayList(it) },
                salesPieChartTitle = sales?.pieChartTitle,
                salesPieChartSubtitle = sales?.pieChartSubtitle,
                salesPieEntries = sales?.pieChartEntries?.let { ArrayList(it) },
                tipInfoRvData = distribution.tipInfo?.let { TipInfoRvData(title = it.title, data = it.data) },
                imgUrl = distribution.imgUrl?.takeIf { it.isNotBlank() },
                widgetType = widgetType
            )
        )
    }

    private fun curateTip(tip: TipInfo) = TipInfoRvData(
        title = tip.title,
        subtitle = tip.subtitle,
        data = tip.data,
        buttonData = tip.buttonData,
        image = tip.image
    )
}
