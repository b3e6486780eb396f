/*
 * When run, makes the fragment's adapter rebind every item through notifyDataSetChanged.
 */
package com.application.services.partner.statistics.view

class StatisticsHomeRefresher(private val fragment: StatisticsHomeFragment) : Runnable {
    override fun run() {
        with(StatisticsHomeFragment.Companion) {
            fragment.mAdapter.notifyDataSetChanged()
        }
    }
}
