package com.elsavo.app.v2.beans

import com.elsavo.network.GsonHolder
import com.google.gson.JsonElement

/**
 * One tab of the order details page: its title, as shown on the tab, and the content the tab
 * renders.
 */
data class OrderDetailsTab(
    val title: String?,
    val tabData: Any?
) {
    /**
     * The tab's content as the tab loaders read it: the order hands it on as JSON (buildOrderTabs),
     * read back as the tab's data type, chosen by the title as the pager chooses the tab's page.
     */
    val content: Any? = run {
        val type = when {
            title?.startsWith("Delivery") == true -> OrderDetailsTabData.DeliveryTabData::class.java
            title?.startsWith("Items") == true -> OrderDetailsTabData.ItemsTabData::class.java
            title?.startsWith("Support") == true -> OrderDetailsTabData.IssuesTabData::class.java
            else -> OrderDetailsTabData.SummaryTabData::class.java
        }
        (tabData as? JsonElement)?.let { GsonHolder.getGson().fromJson(it, type) } ?: tabData
    }

    /** [content], under the name the tab loaders read it by (a tab's data, such as ItemsTabData). */
    val data: Any?
        get() = content
}
