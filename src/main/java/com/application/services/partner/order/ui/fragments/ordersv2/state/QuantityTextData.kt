/*
 * Pairs the singular and plural forms of one text; both have defaults.
 */
package com.application.services.partner.order.ui.fragments.ordersv2.state

data class QuantityTextData(
    val singular: String = "",
    val plural: String = ""
)
