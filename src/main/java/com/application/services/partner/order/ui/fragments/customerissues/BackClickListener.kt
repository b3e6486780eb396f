/*
 * Routes a click to back navigation on the fragment's activity, with the action code choosing
 * which fragment type to cast to.
 */
package com.application.services.partner.order.ui.fragments.customerissues

import android.view.View
import com.application.services.partner.order.ui.fragments.reviews.ReviewsFragment
import com.application.services.partner.order.ui.fragments.reviews.reportreview.ReportReviewFragment
import com.application.services.partner.ui.fragments.BaseFragment

class BackClickListener(private val fragment: BaseFragment, private val action: Int) : android.view.View.OnClickListener {
    override fun onClick(v: View) {
        // Codes 0, 1 and 2 cast to ComplaintsTipsFragment, CustomerIssuesFragment and
        // ReviewsFragment and press back; any other code casts to ReportReviewFragment and pops
        // the back stack instead.
        when (action) {
            0 -> (fragment as ComplaintsTipsFragment).activity?.onBackPressed()
            1 -> (fragment as CustomerIssuesFragment).activity?.onBackPressed()
            2 -> (fragment as ReviewsFragment).activity?.onBackPressed()
            else -> (fragment as ReportReviewFragment).activity?.supportFragmentManager?.popBackStack()
        }
    }
}
