package com.application.services.partner.ads.curator

import com.application.services.partner.R
import com.application.services.partner.ads.models.network.ads.AdsPerfDetailInfo
import com.application.services.partner.ads.models.network.ads.AdsPerfInfo
import com.application.services.partner.ads.viewrenderers.AdPerformanceInfoRvData
import com.application.services.uikit.snippet.CardWithTitleImageRvData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Turns one metric group of a campaign's performance (a tab: its name and metrics, or the image
 * shown while the data is not ready) into the performance grid row.
 */
class AdsCampaignPerformanceCurator {

    /** The grid row of [info]; null when it has neither metrics nor an error image. */
    fun buildPerformanceData(info: AdsPerfDetailInfo): AdPerformanceInfoRvData? {
        val metrics = info.adsPerfInfos?.filterNotNull().orEmpty().map { buildMetricCard(it) }
        if (metrics.isEmpty() && info.errorUrl.isNullOrBlank()) return null
        return AdPerformanceInfoRvData(
            tabTitle = info.name,
            perfMetrics = metrics,
            errorUrl = info.errorUrl,
        )
    }

    /** The same row as [buildPerformanceData], as a list row (the budget step's expected performance). */
    fun curate(info: AdsPerfDetailInfo): ListItem? = buildPerformanceData(info)

    /** One metric card: its image, the metric's name, and its value with the value's note. */
    private fun buildMetricCard(metric: AdsPerfInfo): CardWithTitleImageRvData {
        val title = TextData(
            text = metric.metricsTitle.orEmpty(),
            textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_200),
            textColor = AppContextHolder.getColor(R.color.textColorSecondaryVariant),
        )
        val value = listOfNotNull(
            metric.metricsData?.takeIf { it.isNotBlank() },
            metric.metricsDataDesc?.takeIf { it.isNotBlank() },
        ).joinToString(" ")
        val subtitle = TextData(
            text = value,
            textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_500),
            textColor = AppContextHolder.getColor(
                if (metric.isHighlighted) R.color.sushi_green_500 else R.color.textColorPrimary
            ),
            fontWeight = 600,
        )
        return CardWithTitleImageRvData(
            url = metric.url?.takeIf { it.isNotBlank() }?.let { ImageData(url = it) },
            title = title,
            subTitle = subtitle,
            layoutConfigData = LayoutConfigData(),
        )
    }
}
