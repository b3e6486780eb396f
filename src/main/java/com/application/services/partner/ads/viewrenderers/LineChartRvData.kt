/*
 * Carries one line chart's title, message, unit, points and error image as a list row.
 */
package com.application.services.partner.ads.viewrenderers

import com.application.services.partner.ads.models.network.ads.ChartLineEntry
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class LineChartRvData(
    val tabTitle: String? = null,
    val message: String? = null,
    val unit: String? = null,
    val lineEntries: List<ChartLineEntry?>? = null,
    val errorUrl: String? = null
) : ListItem {
    override fun getStableKey(): String {
        // The key falls back to message, then to the hash of all fields.
        return this.tabTitle ?: this.message ?: this.hashCode().toString()
    }
}
