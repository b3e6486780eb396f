/*
 * Login callback that shows the fragment's loading overlay when the flow starts and hides it on
 * success or failure. Each step is skipped when binding is null.
 */
package com.application.services.partner.screens.onboardingplaceholder

import android.view.View
import com.zomato.loginkit.callbacks.LoginCallback

class OnFailureCallback(private val fragment : OnBoardingPlaceholderFragment) : LoginCallback {
    override fun onFailure(error: String?, message: String?) {
        fragment.binding?.loadingLayout?.visibility = View.GONE
    }

    override fun onStart() {
        fragment.binding?.loadingLayout?.visibility = View.VISIBLE
    }

    override fun onSuccess() {
        fragment.binding?.loadingLayout?.visibility = View.GONE
    }
}
