/*
 * Observes the SFA verification result for SFAFragment, showing the loader only while the status
 * is LOADING. On SUCCESS it opens ZFBAddEntityFragment through the hosting BaseActivity, passing
 * the response, the view model's user data and the source screen as arguments. It then logs an
 * auth_verification_verify event. On ERROR it shows the resource message in a toast.
 */
package com.application.services.partner.screens.contactdetailszfb.view

import android.os.Bundle
import android.view.View
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.screens.contactdetailszfb.data.VerifySFAResponse
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.showToast

/**
 * ZFB UI: SFA VERIFY NAVIGATION
 */
internal class SfaVerifyNavigationListener(private val fragment: SFAFragment) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        fragment.binding?.loader?.visibility =
            if (resource.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                (fragment.activity as? BaseActivity)?.also {
                    // The nullable cast lets null data through as a null argument, but non-null
                    // data of another type would throw ClassCastException.
                    val response = resource.data as VerifySFAResponse?
                    val userData = fragment.viewModel?.userData
                    // The source screen is forwarded under the same key it was read from, so the
                    // next fragment sees the same origin.
                    val sourceScreen = fragment.arguments?.getString("arg_source_screen")
                    ZFBAddEntityFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable("arg_verify_sfa_response", response)
                            putParcelable("arg_user_data", userData)
                            putString("arg_source_screen", sourceScreen)
                        }
                    }.also(it::showFragment)
                }
                // This event is sent even when the activity is not a BaseActivity and no
                // navigation took place.
                AnalyticsEvent(
                    "auth_verification_verify",
                    arrayOf(
                        fragment.arguments?.getString("arg_source_screen"),
                        PartnerSettings.resId,
                        fragment.viewModel?.userData?.userId,
                        fragment.viewModel?.pendingInput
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
