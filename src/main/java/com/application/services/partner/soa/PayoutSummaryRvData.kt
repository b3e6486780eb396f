/*
 * Holds the texts of a payout summary row. getKey uses the title alone and gives the text null
 * when the title is missing.
 */
package com.application.services.partner.soa

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class PayoutSummaryRvData(
    val title: String?,
    val estimatedPayout: String?,
    val bankTitle: String?,
    val billableOrdersText: String?,
    val billableOrders: String?,
    val lostOrdersText: String?,
    val lostOrders: String?
) : ListItem {

    fun getKey(): String {
        return title.toString()
    }
}
