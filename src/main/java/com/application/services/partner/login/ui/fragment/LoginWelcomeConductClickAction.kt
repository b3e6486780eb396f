/*
 * A click action for the code-of-conduct link on the welcome screen. It opens the code-of-conduct
 * URL in a web view fragment inside loginContainer, titled from CodeOfConductInfo, and logs a tap
 * event.
 */
package com.application.services.partner.login.ui.fragment

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.CodeOfConductInfo
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.zmfeaturelogin.R

class LoginWelcomeConductClickAction(
    private val fragment: LoginWelcomeFragment,
    private val codeOfConductInfo: CodeOfConductInfo
) : Function2<View, View, Unit> {
    override fun invoke(view: View, clickedView: View) {
        // A null URL or title is passed as an empty string. With no activity, neither the web view
        // nor the event happens.
        fragment.activity?.supportFragmentManager?.let { fm ->
            AppUtils2.openWebViewFragment(
                actionUrl = codeOfConductInfo.codeOfConductUrl ?: "",
                supportFragmentManager = fm,
                contentFrame = R.id.loginContainer,
                title = codeOfConductInfo.title ?: ""
            )
            AnalyticsEvent(
                "welcome_code_of_conduct_tap",
                "source_new_login",
                "LoginWelcomeFragment"
            ).send()
        }
    }
}
