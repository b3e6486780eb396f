/*
 * Presses back on the activity of the held fragment after casting it to the type that id selects.
 * The fragment's real type must match id, or the cast throws ClassCastException. A fragment with
 * no activity makes the click do nothing.
 */
package com.application.services.partner.epicentre.ui.fragments

import android.view.View
import com.application.services.partner.ui.fragments.BaseFragment

/**
 * Presses back on the fragment's activity; [id] selects the fragment type:
 * 0 LeadListDetailsFragment, 1 LeadListDetailsTabFragment, otherwise LeadListFragment.
 */
class BackButtonClickListener(
    private val fragment: BaseFragment,
    private val id: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (id) {
            0 -> {
                val leadListDetailsFragment = fragment as LeadListDetailsFragment
                leadListDetailsFragment.activity?.onBackPressed()
            }

            1 -> {
                val leadListDetailsTabFragment = fragment as LeadListDetailsTabFragment
                leadListDetailsTabFragment.activity?.onBackPressed()
            }

            else -> {
                // Every id other than 0 and 1, negative ones included, takes this branch, so it
                // expects a LeadListFragment.
                val leadListFragment = fragment as LeadListFragment
                leadListFragment.activity?.onBackPressed()
            }
        }
    }
}
