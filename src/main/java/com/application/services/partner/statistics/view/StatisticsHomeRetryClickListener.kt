package com.application.services.partner.statistics.view

/**
 * Retry of the statistics home's empty or error state: loads the home list again.
 */
class StatisticsHomeRetryClickListener(private val fragment: StatisticsHomeFragment) : (Int) -> Unit {
    override fun invoke(viewType: Int) {
        fragment.fragmentViewModel.loadStatisticsHome(fragment.context)
    }
}
