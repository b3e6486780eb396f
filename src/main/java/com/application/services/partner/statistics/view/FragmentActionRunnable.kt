/*
 * Runs one of three UI actions, chosen by action type, after casting the target to the fragment
 * class that action expects. Type 0 pops the back stack, type 1 refreshes the
 * ResGrowthDetailsFragment list, and any other type refreshes the StatisticsHomeFragment adapter.
 */
package com.application.services.partner.statistics.view

import androidx.fragment.app.FragmentManager
import com.application.services.partner.ui.fragments.BaseFragment

/**
 * Executes UI actions for fragments.
 */
class FragmentActionRunnable(
    private val target: BaseFragment,
    private val actionType: Int
) : Runnable {

    override fun run() {

        when (actionType) {

            0 -> {
                val fragment = target as DeliveredOrdersDetailsFragment

                // Skipping the pop once state is saved avoids the FragmentManager's state-loss
                // exception. The pop removes entries back to and including the first one.
                if (!fragment.parentFragmentManager.isStateSaved) {

                    fragment.parentFragmentManager.popBackStack(
                        fragment.parentFragmentManager
                            .getBackStackEntryAt(0).name,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                }
            }

            1 -> {
                val fragment = target as ResGrowthDetailsFragment
                fragment.listAdapter?.notifyDataSetChanged()
            }

            else -> {
                val fragment = target as StatisticsHomeFragment
                fragment.mAdapter.notifyDataSetChanged()
            }
        }
    }
}
