/*
 * Click handler that opens a new ResSelectorFragment in the host BaseActivity and also sends a
 * switch-outlet analytics event.
 */
package com.application.services.partner.screens.onboardingplaceholder

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.fragments.ResSelectorFragment
import com.application.services.partner.utils.PartnerSettings

class SwitchOutletClickListener(private val fragment: OnBoardingPlaceholderFragment) : (View, View) -> Unit {
    override fun invoke(view: View, data: View) {
        fragment.activity?.let { activity -> (activity as? BaseActivity)?.showFragment(ResSelectorFragment.Factory.newInstance()) }
        // The event is sent even when nothing was shown, since the step above silently skips a
        // missing or non-BaseActivity host.
        AnalyticsEvent("onboarding_placeholder_switch_outlet_tap",
            arrayOf("source_onboarding_placeholder", PartnerSettings.resId, PartnerSettings.userId)
        ).send()
    }
}
