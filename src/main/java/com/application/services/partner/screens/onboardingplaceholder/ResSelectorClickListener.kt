/*
 * Click handler that opens a new ResSelectorFragment in the host activity. Nothing happens if the
 * fragment has no activity or the host is not a BaseActivity.
 */
package com.application.services.partner.screens.onboardingplaceholder

import android.view.View
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.fragments.ResSelectorFragment

class ResSelectorClickListener(private val fragment: OnBoardingPlaceholderFragment) : (View, View) -> Unit {
    override fun invoke(view: View, data: View) {
        fragment.activity?.let { activity -> (activity as? BaseActivity)?.showFragment(ResSelectorFragment.Factory.newInstance()) }
    }
}
