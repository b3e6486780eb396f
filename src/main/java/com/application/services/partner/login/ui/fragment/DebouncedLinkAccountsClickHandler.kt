/*
 * Starts new-account creation from the link-accounts screen by opening a name-input fragment in
 * the hosting activity. It then logs a tap event tagged with the stored ids.
 */
package com.application.services.partner.login.ui.fragment

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.login.ui.activity.PhoneLoginActivity
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.AppPreferences

class DebouncedLinkAccountsClickHandler(private val fragment: LinkAccountsFragment) : Function2<View, View, Unit> {
    override fun invoke(v: View, view: View) {
        // The name fragment gets the login hash from the fragment's OTP response, or an empty
        // string when the response or hash is null. With any other host activity nothing opens,
        // but the event below is still sent.
        if (fragment.activity is PhoneLoginActivity) {
            val loginActivity = fragment.activity as? PhoneLoginActivity
            loginActivity?.showFragment(
                InputNameFragment.newInstance(fragment.otpResponse?.loginHash.orEmpty()),
                true
            )
        } else if (fragment.activity is TabbedMainActivity) {
            (fragment.activity as? TabbedMainActivity)?.openFragment(
                fragment = InputNameFragment.newInstance(fragment.otpResponse?.loginHash.orEmpty()))
        }

        AnalyticsEvent(
            eventName = "create_new_account_tap",
            tags = arrayOf(
                AppPreferences.getResId(),
                AppPreferences.getUserId()
            )
        ).send()
    }
}
