/*
 * Handles the welcome screen's login tap: it pushes PhoneLoginFragment, built from the pre-login
 * data, onto the back stack and records a welcome_login_tap analytics event.
 */
package com.application.services.partner.login.ui.fragment

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.login.data.model.PreLoginData
import com.application.services.partner.login.ui.activity.PhoneLoginActivity

class LoginClickAction(
    private val fragment: LoginWelcomeFragment,
    private val preLoginData: PreLoginData?,
) : Function2<View, View, Unit> {
    override fun invoke(view1: View, view2: View) {
        val activity = fragment.activity
        (if (activity is PhoneLoginActivity) activity else null)?.let {
            // true is passed to showFragment for the pushed login screen, matching how the other
            // actions here open fragments.
            it.showFragment(
                PhoneLoginFragment.newInstance(preLoginData),
                true,
            )
        }
        // The event is tracked even when the host is not a PhoneLoginActivity. A null preLoginData
        // or flag is sent as the text "null".
        AnalyticsEvent(
            "welcome_login_tap",
            arrayOf("source_new_login", preLoginData?.shouldUseOAuthLogin.toString()),
        ).track()
    }
}
