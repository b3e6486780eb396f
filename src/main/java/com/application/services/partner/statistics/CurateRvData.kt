package com.application.services.partner.statistics

import android.content.Context
import com.application.services.partner.statistics.data.ResGrowthTipsData
import com.application.services.partner.statistics.data.StatsHomeFeed
import com.application.services.partner.statistics.viewrenderer.HeaderListData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * The statistics home rows for the feed and the growth tips, in the order CurateRvDataLambda
 * builds them. The customer issues row comes from the feed itself; a separately loaded issues
 * snippet replaces that row later, so [customerIssuesState] is not curated here.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun Context.curateRvData(
    curator: Lazy<StatisticsHomeCurator>,
    customerIssuesState: HeaderListData?,
    resGrowthTips: ResGrowthTipsData?,
    statsHomeFeed: StatsHomeFeed?
): List<ListItem> =
    CurateRvDataLambda(curator.value, null, resGrowthTips, this, statsHomeFeed).curate() as List<ListItem>
