package com.application.services.partner.epicentre.ui.fragments

import android.view.View
import com.application.services.partner.ui.fragments.BaseFragment

// type tells which fragment this back listener belongs to
class BackClickListener2(
    private val fragment: BaseFragment,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Each type expects a specific fragment class; a mismatched pair fails the cast at click
        // time, and any value beyond 2 is taken as MetricDetailFragment.
        when (type) {
            0 -> {
                (fragment as GrowthCentreFragment).activity?.onBackPressed()
            }
            1 -> {
                (fragment as LeadListResDrivesFragment).activity?.onBackPressed()
            }
            2 -> {
                (fragment as LeadListTabFragment).activity?.onBackPressed()
            }
            else -> {
                (fragment as MetricDetailFragment).activity?.onBackPressed()
            }
        }
    }
}
