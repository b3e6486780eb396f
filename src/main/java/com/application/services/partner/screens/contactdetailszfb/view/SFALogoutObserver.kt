/*
 * Reacts to each state of the logout-from-all-devices request. The loader is visible only while
 * the state is LOADING and hidden for every other state.
 */
package com.application.services.partner.screens.contactdetailszfb.view

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.screens.contactdetailszfb.data.VerifySFAResponse
import com.application.services.partner.utils.AppPreferences
import com.application.services.uikit.utils.showToast

class SFALogoutObserver(val fragment: SFAFragment) : (Resource<VerifySFAResponse?>) -> Unit {
    override fun invoke(it: Resource<VerifySFAResponse?>) {
        fragment.binding?.loader?.visibility = if (it.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
        when (it.status) {
            // On success it shows the server's message as a toast, calls
            // SettingsManager.applyElsaVoSync(true) and sends an analytics event tagged with the
            // current user id.
            Resource.Status.SUCCESS -> {
                fragment.context?.showToast(R.color.sushi_merchant_grey_800, it.data?.message)
                SettingsManager.applyElsaVoSync(true)
                AnalyticsEvent(
                    "logout_from_all_devices_success",
                    arrayOf(AppPreferences.userId),
                ).send()
            }

            // On error it shows only the resource's message, and any other status leaves the
            // screen as it is.
            Resource.Status.ERROR -> {
                fragment.context?.showToast(R.color.sushi_merchant_grey_800, it.message)
            }

            else -> {}
        }
    }
}
