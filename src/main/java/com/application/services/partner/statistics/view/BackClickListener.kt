/*
 * Routes a back tap to the owning activity's back press, first casting the stored fragment to the
 * type that kind selects.
 */
package com.application.services.partner.statistics.view

import android.view.View
import com.application.services.partner.ui.fragments.BaseFragment
import lorvabex.fragment.ReportingPagerBaseFragment
import lorvabex.pages.download.reporting.DownloadReportingFragment

class BackClickListener(private val fragment: BaseFragment, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // A fragment of a different type than the kind expects throws ClassCastException, and a
        // fragment with no attached activity does nothing.
        when (kind) {
            0 -> {
                (fragment as DeliveredOrdersDetailsFragment).activity?.onBackPressed()

            }
            1 -> {
                (fragment as ReportingPagerBaseFragment).activity?.onBackPressed()

            }
            else -> {
                (fragment as DownloadReportingFragment).activity?.onBackPressed()

            }
        }
    }
}
