/*
 * Builds one trends tab row from a line chart response and appends it to a list the caller owns,
 * filling the row's labels and lines through the curator's two builder methods.
 */
package com.application.services.partner.ads.curator

import com.application.services.partner.ads.models.network.ads.LineChartTrends
import com.application.services.partner.ads.viewrenderers.LineChartRvData
import com.application.services.partner.ads.viewrenderers.TrendsTabRvData
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.utils.AppContextHolder.mContext

class LineChartTrendsCoroutine(private val campaign: LineChartTrends?,
                               private val curator: AdsCampaignDetailCurator,
                               private val rvList: ArrayList<TrendsTabRvData>
                               ) {

    /**
     * Returns null and leaves the list unchanged when there is no chart data; otherwise it adds
     * exactly one row and returns Unit.
     */
    fun invokeSuspend(): Unit? {
        //Curate trend data
        return campaign?.let {
            val labels: MutableList<String> = mutableListOf()
            val linesList: MutableList<LineChartRvData> = mutableListOf()
            curator.buildTrendsLabels(it, labels)
            curator.buildTrendsLines(it, linesList)
            // The default tab text comes from resources, and index 1, the second graph, is
            // selected first.
            val tabRV = TrendsTabRvData(title = it.title,
                    charLabels = labels,
                    defaultSelectedTab = mContext.resources.getString(R.string.last_seven_days),
                    initialSelectedGraphIndex = 1,
                    lineDataList = linesList)
            rvList.add(tabRV)
            Unit
        }
    }
}
