package com.application.services.partner.statistics.view

import com.application.services.partner.ui.fragments.BaseFragment
import lorvabex.fragment.LorvaBexHomeFragment
import lorvabex.fragment.LorvaBexLaunchTask

/**
 * Type 0 requires a DeliveredOrdersDetailsFragment, 1 a StatisticsHomeFragment, and any other an
 * LorvaBexHomeFragment; any other fragment type fails the cast.
 */
class FragmentRunnable(private val fragment : BaseFragment,private val type :Int) : Runnable {
    override fun run() {
        when(type){
            0->{
                val detailsFragment = fragment as DeliveredOrdersDetailsFragment
                with(DeliveredOrdersDetailsFragment.Companion) {
                    // Tab 1 reloads delivered orders, tab 2 rejected orders; other tabs do
                    // nothing.
                    when(detailsFragment.tabIndex){
                        1-> {
                            detailsFragment.mViewModel.loadDeliveredOrderDetails()
                        }
                        2->{
                            detailsFragment.mViewModel.loadRejectedOrderDetails()
                        }
                    }
                }
            }
            1->{
                val statisticsFragment = fragment as StatisticsHomeFragment
                statisticsFragment.mAdapter.notifyDataSetChanged()
            }
            else->{
                val lorvaBexFragment = fragment as LorvaBexHomeFragment
                // Only a refresh left pending (the outlet changed while the hub was hidden or
                // loading) is posted, once, to the hub's root view so it runs after the current
                // layout pass; with no binding nothing runs.
                if (lorvaBexFragment.pendingRefresh) {
                    lorvaBexFragment.pendingRefresh = false
                    lorvaBexFragment.binding?.root?.post(LorvaBexLaunchTask(lorvaBexFragment))
                }
            }
        }
    }
}
