/*
 * Reacts to an error code for the escalation screen: code 5 shows the content container, and any
 * other code or null goes to ncv's updateContent and hides the content container.
 */
package com.application.services.partner.support.screens.escalation

import android.view.View

class ErrorStateObserver(private val fragment: SupportEscalationFragment) : Function1<Int?, Unit> {
    override fun invoke(errorCode: Int?) {
        val binding = fragment.binding
        if (errorCode != null) {
            if (errorCode == 5) {
                fragment.binding?.contentContainer?.visibility = View.VISIBLE
            } else {
                // Only codes other than 5 get a RetryObserver, so retrying asks the view model to
                // fetch escalation data again; the null branch passes no retry callback.
                binding?.ncv?.updateContent(errorCode,
                    retryCallback = RetryObserver(fragment)
                )
                fragment.binding?.contentContainer?.visibility = View.GONE
            }
        } else {
            binding?.ncv?.updateContent(errorCode)
            fragment.binding?.contentContainer?.visibility = View.GONE
        }
    }
}
