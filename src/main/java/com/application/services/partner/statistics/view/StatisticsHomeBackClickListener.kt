/*
 * Handles the back click for the statistics home or outlet breakdown screen, as screenType
 * selects, by forwarding it to the host activity's back press.
 */
package com.application.services.partner.statistics.view

import android.view.View
import com.application.services.partner.ui.fragments.BaseFragment
import lorvabex.fragment.ReportingOutletBreakdownFragment

class StatisticsHomeBackClickListener(private val fragment: BaseFragment,
                                      private val screenType:Int):View.OnClickListener {

    override fun onClick(v: View?) {
        // 0 requires a StatisticsHomeFragment and every other value a
        // ReportingOutletBreakdownFragment. The casts throw for any other fragment type.
        when(screenType) {
            0 -> {
                fragment as StatisticsHomeFragment
                fragment.activity?.onBackPressed()
            }
            else -> {
                (fragment as ReportingOutletBreakdownFragment).activity?.onBackPressed()
            }
        }
    }
}
