package com.application.services.partner.statistics.view

/**
 * Posted after the statistics home list changed: redraws every row.
 */
class FragmentViewRunnable(private val fragment: StatisticsHomeFragment, private val type: Int) : Runnable {
    override fun run() {
        fragment.mAdapter.notifyDataSetChanged()
    }
}
