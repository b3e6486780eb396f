/*
 * Reacts to an SFA verification result for SFAFragment without navigating. The loader is visible
 * only during LOADING. SUCCESS toasts the response's own message, marks SFA as verified in
 * SettingsManager and logs an account deletion verify tap, while ERROR toasts the resource
 * message.
 */
package com.application.services.partner.screens.contactdetailszfb.view

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.screens.contactdetailszfb.data.VerifySFAResponse
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.showToast

internal class SfaVerifyStateHandler(private val fragment: SFAFragment) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        fragment.binding?.loader?.visibility =
            if (resource.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                fragment.context?.let {
                    showToast(R.color.sushi_merchant_grey_800, it, (resource.data as VerifySFAResponse?)?.message)
                }
                // The verified flag is set even when the fragment has no context and no toast was
                // shown, since this call sits outside the context check.
                SettingsManager.setSfaVerified(true)
                AnalyticsEvent(
                    "click_action",
                    arrayOf(
                        "zomato_account_deletion_verify_tap",
                        PartnerSettings.resId
                    )
                ).send()
            }

            Resource.Status.ERROR -> {
                fragment.context?.let {
                    showToast(R.color.sushi_merchant_grey_800, it, resource.message)
                }
            }

            else -> Unit
        }
    }
}
