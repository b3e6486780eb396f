/*
 * A click action for the privacy link on the welcome screen. It opens the privacy URL in a web
 * view fragment inside loginContainer, titled from PrivacyInfo, and logs a tap event.
 */
package com.application.services.partner.login.ui.fragment

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.PrivacyInfo
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.zmfeaturelogin.R

class LoginWelcomePrivacyClickAction(
    private val fragment: LoginWelcomeFragment,
    private val privacyInfo: PrivacyInfo
) : Function2<View, View, Unit> {
    override fun invoke(view: View, clickedView: View) {
        // A null URL or title is passed as an empty string. With no activity, neither the web view
        // nor the event happens.
        fragment.activity?.supportFragmentManager?.let { fm ->
            AppUtils2.openWebViewFragment(
                actionUrl = privacyInfo.privacyUrl ?: "",
                supportFragmentManager = fm,
                contentFrame = R.id.loginContainer,
                title = privacyInfo.title ?: ""
            )
            AnalyticsEvent(
                "welcome_privacy_tap",
                "source_new_login",
                "LoginWelcomeFragment"
            ).send()
        }
    }
}
