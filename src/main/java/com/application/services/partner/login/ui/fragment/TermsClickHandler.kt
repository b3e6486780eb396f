/*
 * Handles a tap on the phone login screen's terms text: it hides the keyboard and opens the terms
 * URL in a web view inside the login container.
 */
package com.application.services.partner.login.ui.fragment

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.TermsInfo
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.zmfeaturelogin.R

class TermsClickHandler(
    val fragment: PhoneLoginFragment,
    val info: TermsInfo
) : Function2<View, View, Unit> {
    /**
     * Both view arguments are ignored. The event is sent only when the activity and its fragment
     * manager exist.
     */
    override fun invoke(p1: View, p2: View) {
        AppUtils2.hideKeyboard(fragment.activity, null)
        fragment.activity?.supportFragmentManager?.let { it ->
            AppUtils2.openWebViewFragment(
                info.termsUrl ?: "", it, R.id.loginContainer, info.title ?: ""
            )
            AnalyticsEvent("welcome_terms_tap", "source_new_login", "PhoneLoginFragment").send()
        }
    }
}
