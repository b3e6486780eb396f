/*
 * Wraps a performance section's title and layouts as a list item shown by its title; a null title
 * shows as "null".
 */
package com.application.services.partner.promos.viewrenderers

import com.application.services.partner.promos.models.network.deliverypromos.PerformanceLayout
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class MetricsRVData(
        val performanceTitle: String?,
        val performanceItemsList: List<PerformanceLayout>?): ListItem {
    override fun getDisplayText(): String {
        return performanceTitle.toString()
    }
}
