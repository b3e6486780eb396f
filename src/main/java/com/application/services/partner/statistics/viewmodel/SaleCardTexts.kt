package com.application.services.partner.statistics.viewmodel

/**
 * The three texts of one period on a sales card: the orders line, the period title and the amount.
 */
data class SaleCardTexts(
    val orders: String?,
    val title: String?,
    val amount: String?
)
