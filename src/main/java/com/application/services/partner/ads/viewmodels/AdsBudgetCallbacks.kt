package com.application.services.partner.ads.viewmodels

/**
 * Actions the budget screen sends to its host.
 */
interface AdsBudgetCallbacks {
    fun onNextStep()
    fun onTabSelected(index: Int)
    fun onBackPressed()

    /** The budget slider was set to [value] (a reset to the recommended budget): the budget chosen, as onTabSelected reports it. */
    fun onSliderProgressChanged(value: Float) = onTabSelected(value.toInt())
}
