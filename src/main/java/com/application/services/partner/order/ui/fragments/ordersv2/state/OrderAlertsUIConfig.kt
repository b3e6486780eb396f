/*
 * Bundles alert display settings: a string-keyed map of AlertConfig entries, a title, two colours
 * and an ordered string list, all with defaults.
 */
package com.application.services.partner.order.ui.fragments.ordersv2.state

data class OrderAlertsUIConfig(
    val alertConfigMap: Map<String, AlertConfig> = emptyMap(),
    val alertTitle: QuantityTextData = QuantityTextData(),
    val alertTitleColor: Int = 0,
    val alertColor: Int = 0,
    val alertPriority: List<String> = emptyList()
) {
    /**
     * Title and colours must be given here; only shouldRing has a default, false.
     */
    data class AlertConfig(
        val alertTitle: QuantityTextData,
        val alertTitleColor: Int,
        val alertColor: Int,
        val shouldRing: Boolean = false,
    )
}
