/*
 * Mutable data for a trends tab row: header, tab titles, a displayed interval, an optional numeric
 * interval and line chart rows.
 */
package com.application.services.partner.ads.viewrenderers

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class TrendsTabRvData(
    var headerTitle: String?,
    var tabTitles: ArrayList<String>?,
    var displayTimeInterval: String?,
    var timeInterval: Int? = null,
    var listOfLineCharts: ArrayList<LineChartRvData>? = null
): ListItem {
    /**
     * Without timeInterval, the id comes from the data-class hashCode, so it changes whenever any
     * var property changes.
     */
    override fun getStableId(): String = timeInterval?.toString() ?: hashCode().toString()
}
