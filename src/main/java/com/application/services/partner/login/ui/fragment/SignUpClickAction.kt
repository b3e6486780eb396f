/*
 * Handles the welcome screen's sign-up tap. It opens the sign-up URL from resources, titled with
 * the sign_up string, inside the activity's loginContainer, and then tracks a welcome_register_tap
 * event.
 */
package com.application.services.partner.login.ui.fragment

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.login.ui.activity.PhoneLoginActivity
import com.application.services.partner.ui.helpers.ContentOpener
import com.application.services.uikit.utils.AppContextHolder

class SignUpClickAction(
    private val fragment: LoginWelcomeFragment,
) : Function2<View, View, Unit> {
    override fun invoke(view1: View, view2: View) {
        // Unlike the login action, this returns before tracking, so no event is sent when the host
        // is not a PhoneLoginActivity.
        val activity = (fragment.activity as? PhoneLoginActivity) ?: return
        ContentOpener.openUrl(
            AppContextHolder.mContext.resources.getString(R.string.sign_up_url),
            AppContextHolder.mContext.resources.getString(R.string.sign_up),
            activity,
            com.application.services.partner.zmfeaturelogin.R.id.loginContainer,
        )
        AnalyticsEvent(
            "welcome_register_tap",
            arrayOf("source_new_login"),
        ).track()
    }
}
