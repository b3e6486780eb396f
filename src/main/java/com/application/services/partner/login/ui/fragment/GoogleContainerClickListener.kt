/*
 * Starts Google sign-in from the phone login screen. It hides the keyboard, asks the host
 * activity's auth status for its login helper, and starts login with a callback that wraps that
 * same status. It then logs a tap event.
 */
package com.application.services.partner.login.ui.fragment

import com.application.services.partner.utils.AppUtils2
import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.login.ui.activity.PhoneLoginActivity
import com.application.services.partner.utils.AppUtils
import com.zomato.loginkit.callbacks.AuthStatusCallback

class GoogleContainerClickListener(private val fragment: PhoneLoginFragment) : Function2<View, View, Unit> {
    override fun invoke(v: View, view: View) {
        AppUtils2.hideKeyboard(fragment.activity, null)
        (fragment.activity as? PhoneLoginActivity)?.merchantAuthStatus?.let { status ->
            status.getLoginHelper()?.login(AuthStatusCallback(status))
        }
        // Logged even when no auth status or helper exists.
        AnalyticsEvent(
            eventName = "google_login_tap",
            tags = arrayOf(
                "source_new_login",
            )
        ).send()
    }
}
