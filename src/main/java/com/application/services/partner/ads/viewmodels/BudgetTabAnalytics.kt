package com.application.services.partner.ads.viewmodels

/** What the budget step's save event reports of one tab: the budget chosen and the tab's texts. */
data class BudgetTabAnalytics(
    val budgetValue: Float?,
    val tabLabel: String?,
    val tabSubtitle: String?
)
