package com.application.services.partner.login.ui.fragment

import android.view.View
import com.application.services.partner.data.model.PrivacyInfo
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.zmfeaturelogin.R

/**
 * Click handler for the privacy link on PhoneLoginFragment; opens the privacy page in the login
 * container like TermsClickHandler does for the terms. Both view arguments are ignored.
 */
class PrivacyClickListener(
    val fragment: PhoneLoginFragment,
    val info: PrivacyInfo
) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        AppUtils2.hideKeyboard(fragment.activity, null)
        // With no activity or fragment manager nothing opens; a null url or title becomes empty.
        fragment.activity?.supportFragmentManager?.let {
            AppUtils2.openWebViewFragment(
                info.privacyUrl ?: "", it, R.id.loginContainer, info.title ?: ""
            )
        }
    }
}
