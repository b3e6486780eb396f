package com.application.services.partner.ads.curator

import com.application.services.partner.ads.models.network.ads.AdsDetailData
import com.application.services.partner.ads.models.network.ads.LineChartTrends
import com.application.services.partner.ads.viewrenderers.LineChartRvData
import com.application.services.partner.ads.viewrenderers.TrendsTabRvData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * The campaign detail page's curator: the shared ads rows ([adsUtilCurator]), the performance
 * grid ([adsCampaignPerformanceCurator]) and the trends charts, one tab per metric.
 */
class AdsCampaignDetailCurator {

    val adsUtilCurator = AdsUtilCurator

    val adsCampaignPerformanceCurator by lazy { AdsCampaignPerformanceCurator() }

    /** Adds the title of each metric of [trends] (a chart tab) to [labels], in the server's order. */
    fun buildTrendsLabels(trends: LineChartTrends, labels: MutableList<String>) {
        trends.lineChartTrendsData?.forEach { metric -> metric?.title?.let { labels.add(it) } }
    }

    /**
     * Adds one chart per metric of [trends] to [lines]: its tab title, message, unit and the points
     * of its line (the first line the metric has), or the image shown when its data is not ready.
     */
    fun buildTrendsLines(trends: LineChartTrends, lines: MutableList<LineChartRvData>) {
        trends.lineChartTrendsData?.filterNotNull()?.forEach { metric ->
            val line = metric.lineChartData?.firstOrNull()
            lines.add(
                LineChartRvData(
                    tabTitle = metric.title,
                    message = metric.message,
                    unit = line?.unit,
                    lineEntries = line?.zLineChartEntries,
                    errorUrl = metric.errorUrl,
                )
            )
        }
    }

    /** [buildTrendsLabels] for a trends reload, where the trends may be missing (then nothing). */
    fun extractTabTitles(trends: LineChartTrends?, labels: MutableList<String>) {
        trends?.let { buildTrendsLabels(it, labels) }
    }

    /** [buildTrendsLines] for a trends reload, where the trends may be missing (then nothing). */
    fun extractLineCharts(trends: LineChartTrends?, lines: MutableList<LineChartRvData>) {
        trends?.let { buildTrendsLines(it, lines) }
    }

    /** The trends block of the detail page: one tabbed chart row. */
    fun curateLineChartTrends(trends: LineChartTrends): List<ListItem> {
        val rows = ArrayList<TrendsTabRvData>()
        LineChartTrendsCoroutine(trends, this, rows).invokeSuspend()
        return rows
    }
}

/** The detail page's rows for [data], in the page's order (only list rows are kept). */
suspend fun curateAdsDetailRvData(data: AdsDetailData?, curator: AdsCampaignDetailCurator): List<ListItem> =
    CurateAdsDetailRvDataCoroutine(data, curator).curate().filterIsInstance<ListItem>()
