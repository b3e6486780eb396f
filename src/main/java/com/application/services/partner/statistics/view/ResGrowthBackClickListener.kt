/*
 * Handles a back click by casting the held fragment to the type that screenType selects, then
 * calling its activity's back press.
 */
package com.application.services.partner.statistics.view

import android.view.View
import com.application.services.partner.ui.fragments.BaseFragment
import lorvabex.fragment.ReportingPagerBaseFragment
import lorvabex.pages.analytics.AnalyticsFragment

class ResGrowthBackClickListener(private val fragment: BaseFragment,
                                 private val screenType:Int): View.OnClickListener{
    override fun onClick(v: View?) {
        // 0 expects a ResGrowthDetailsFragment, 1 a ReportingPagerBaseFragment, and any other
        // value an AnalyticsFragment. A fragment of another type makes the cast throw, and a
        // detached fragment with no activity does nothing.
        when(screenType) {
            0 -> {
                (fragment as ResGrowthDetailsFragment).activity?.onBackPressed()
            }

            1 -> (fragment as ReportingPagerBaseFragment).activity?.onBackPressed()


            else -> {
                (fragment as AnalyticsFragment).activity?.onBackPressed()
            }
        }
    }
}
