package com.application.services.partner.ads.viewmodels

/**
 * Actions the budget screen sends to its host.
 */
interface AdsBudgetCallbacks {
    fun onNextStep()
    fun onTabSelected(index: Int)
    fun onBackPressed()
}
