/*
 * On tap, starts the OAuth helper's login flow and sends a logout-tap analytics event with the
 * current resId and userId.
 */
package com.application.services.partner.screens.onboardingplaceholder

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.network.oauth.MerchantOAuthLoginHelperImpl
import com.application.services.partner.utils.PartnerSettings

class LogoutClickListener(private val fragment: OnBoardingPlaceholderFragment) : (View, View) -> Unit {
    override fun invoke(view: View, data: View) {
        // OnFailureCallback shows the fragment's loadingLayout when the flow starts and hides it
        // on success or failure.
        MerchantOAuthLoginHelperImpl().login(OnFailureCallback(fragment))
        AnalyticsEvent("onboarding_placeholder_logout_tap",
            arrayOf("source_onboarding_placeholder", PartnerSettings.resId, PartnerSettings.userId)
        ).send()
    }
}
