/*
 * Reacts to LiveData values for a MerchantTCFragment in one of two modes, chosen by the kind
 * constructor argument. In kind 0 each value is a navigation event: a consent event swaps the
 * consent and terms layouts, and an onboarding event calls the onboarding login endpoint with the
 * event's outlet id, phone, email and token. A login event calls the login endpoint with optional
 * headers, and any other value, including null, logs out and shows a generic error. In any other
 * kind the value is an HPError, which is logged as a retry error and passed to the fragment's API
 * error handling.
 */
package com.elsavo.app.v2.merchantonboarding

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.HPLoginTask
import com.elsavo.app.v2.utilities.HPLogoutTask
import com.elsavo.app.v2.utilities.isLoggedIn
import com.elsavo.app.v2.utilities.nullIfBlank
import com.elsavo.network.NetworkConstants

/**
 * Observer for [MerchantTCFragment].
 * Kind 0 handles navigation events and triggers the login task,
 * any other kind handles API errors.
 */
class MerchantLoginObserver(
    private val fragment: MerchantTCFragment,
    private val kind: Int,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // A null value casts without error and reaches the else branch, while a value of
                // any other type throws ClassCastException.
                val navEvent = value as MerchantTCViewModel.NavigationEvent?
                when (navEvent) {
                    is MerchantTCViewModel.NavigationEvent.ShowConsentEvent -> {
                        // User has not given consent - show the consent view
                        fragment.binding.consentLayout.visibility = View.VISIBLE
                        // The consent and terms layouts are shown one at a time, never together.
                        fragment.binding.termsLayout.visibility = View.GONE
                    }
                    is MerchantTCViewModel.NavigationEvent.ShowOnboardingEvent -> {
                        // User has given consent - call login API
                        val loginTask = HPLoginTask(fragment.activity)
                        fragment.viewModel
                        val params = HashMap<String, Any>()
                        params["ResId"] = navEvent.outletId
                        params["PhoneNumber"] = navEvent.phoneNo
                        params["Email"] = navEvent.email
                        params["Token"] = navEvent.resToken
                        // This call sends no headers and reports its result to
                        // LoginResponseHandler.
                        loginTask.login(
                            false,
                            NetworkConstants.Endpoints.ONBOARDING_LOGIN,
                            params,
                            null,
                            LoginResponseHandler(fragment)
                        )
                    }
                    is MerchantTCViewModel.NavigationEvent.ShowLoginEvent -> {
                        // Call login with token headers
                        val loginTask = HPLoginTask(fragment.activity)
                        fragment.viewModel
                        val headers = LinkedHashMap<String, String>()
                        // Each header is set only when its field is non-null and non-blank, so a
                        // blank owner name means no X-AccessToken header is sent.
                        navEvent.ownerName?.nullIfBlank()?.let { headers["X-AccessToken"] = it }
                        navEvent.outletName?.nullIfBlank()?.let { headers["Z-Access-Token"] = it }
                        navEvent.cityName?.nullIfBlank()?.let { headers["Z-Client-Id"] = it }
                        // The body matches the onboarding call except that Token is not sent.
                        val params = HashMap<String, Any>()
                        params["ResId"] = navEvent.outletId
                        params["PhoneNumber"] = navEvent.phoneNo
                        params["Email"] = navEvent.email
                        // This call reports its result to TokenLoginResponseHandler instead of
                        // LoginResponseHandler.
                        loginTask.login(
                            false,
                            NetworkConstants.Endpoints.LOGIN,
                            params,
                            headers,
                            TokenLoginResponseHandler(fragment)
                        )
                    }
                    else -> {
                        // Logout
                        if (isLoggedIn)
                            HPLogoutTask().logout()

                        // No server error found - show generic error
                        fragment.viewModel.logRetryError(fragment.getString(R.string.something_went_wrong), "no_server_error_found")
                        // The error is logged before the generic error view is shown.
                        fragment.showGenericError()
                    }
                }
            }
            else -> {
                // A null HPError is allowed, and logRetryError then receives a null message and a
                // null code.
                val error = value as HPError?
                fragment.viewModel.logRetryError(error?.error?.message, error?.error?.code)
                // An empty Bundle is passed alongside the error.
                fragment.handleApiError(Bundle(), error)
            }
        }
    }
}
