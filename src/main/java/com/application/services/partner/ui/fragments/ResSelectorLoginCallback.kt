/*
 * Tracks the login kit's progress while switching outlets. titleText is shown when the flow starts
 * and hidden again on success or failure. Each outcome is sent as an analytics event tagged
 * switch_outlet, with the current restaurant and user ids.
 */
package com.application.services.partner.ui.fragments

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences2
import com.zomato.loginkit.callbacks.LoginCallback

class ResSelectorLoginCallback(private val fragment: ResSelectorFragment) : LoginCallback {
    override fun onFailure(errorCode: String?, errorMessage: String?) {
        fragment.binding?.titleText?.visibility = View.GONE
        // Failure events also carry the error message and code, either of which may be null.
        AnalyticsEvent(
            "auth_logout_fail", arrayOf(
                "switch_outlet",
                AppPreferences2.getResId(),
                AppPreferences2.getUserId(),
                errorMessage,
                errorCode
            )
        ).send()
    }

    override fun onStart() {
        fragment.binding?.titleText?.visibility = View.VISIBLE
    }

    override fun onSuccess() {
        fragment.binding?.titleText?.visibility = View.GONE
        AnalyticsEvent(
            "auth_logout_success",
            arrayOf("switch_outlet", AppPreferences2.getResId(), AppPreferences2.getUserId())
        ).send()
    }
}
