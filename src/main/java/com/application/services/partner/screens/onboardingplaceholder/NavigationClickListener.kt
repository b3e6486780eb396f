/*
 * Click handler that asks the host BaseActivity to show its more fragment, doing nothing when
 * detached or hosted elsewhere.
 */
package com.application.services.partner.screens.onboardingplaceholder

import android.view.View
import com.application.services.partner.ui.activities.BaseActivity

class NavigationClickListener(private val fragment: OnBoardingPlaceholderFragment) : (View, View) -> Unit {
    override fun invoke(view: View, data: View) {
        (fragment.activity as? BaseActivity)?.showMoreFragment()
    }
}
