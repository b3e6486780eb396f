/*
 * On a pull-to-refresh gesture, reloads the statistics home data through the fragment's view
 * model, using the refresh layout's context.
 */
package com.application.services.partner.statistics.view

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class StatisticsHomeRefreshListener(private val fragment: StatisticsHomeFragment,
                                    private val refreshLayout: SwipeRefreshLayout): SwipeRefreshLayout.OnRefreshListener{
    override fun onRefresh() {
        fragment.run {
            fragmentViewModel.
            loadStatisticsHome(mContext = refreshLayout.context)
        }
    }
}
