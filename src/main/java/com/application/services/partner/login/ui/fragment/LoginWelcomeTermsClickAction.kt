/*
 * A click action for the terms link on the welcome screen. It opens the terms URL in a web view
 * fragment inside loginContainer, titled from TermsInfo, and logs a tap event.
 */
package com.application.services.partner.login.ui.fragment

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.TermsInfo
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.zmfeaturelogin.R

class LoginWelcomeTermsClickAction(
    private val fragment: LoginWelcomeFragment,
    private val termsInfo: TermsInfo
) : Function2<View, View, Unit> {
    override fun invoke(view: View, clickedView: View) {
        // A null URL or title is passed as an empty string. With no activity, neither the web view
        // nor the event happens.
        fragment.activity?.supportFragmentManager?.let { fm ->
            AppUtils2.openWebViewFragment(
                actionUrl = termsInfo.termsUrl ?: "",
                supportFragmentManager = fm,
                contentFrame = R.id.loginContainer,
                title = termsInfo.title ?: ""
            )
            AnalyticsEvent(
                "welcome_terms_tap",
                "source_new_login",
                "LoginWelcomeFragment"
            ).send()
        }
    }
}
