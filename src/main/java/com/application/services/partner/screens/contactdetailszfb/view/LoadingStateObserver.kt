/*
 * Reacts to each Resource from the SFA initiate call. The fragment's loader shows only while the
 * status is LOADING. A success is passed to SFAFragment.handleInitiateResponse, and an error shows
 * its message as a toast.
 */
package com.application.services.partner.screens.contactdetailszfb.view

import androidx.core.view.isVisible
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.screens.contactdetailszfb.data.InitiateSFAResponse
import com.application.services.uikit.utils.showToast

class LoadingStateObserver(
    private val fragment: SFAFragment,
) : (Resource<InitiateSFAResponse?>) -> Unit {
    override fun invoke(resource: Resource<InitiateSFAResponse?>) {
        fragment.binding?.loader?.isVisible =
            resource.status == Resource.Status2.LOADING
        when (resource.status) {
            Resource.Status2.SUCCESS -> {
                resource.let { SFAFragment.handleInitiateResponse(fragment, it) }
            }

            Resource.Status2.ERROR -> {
                // The toast is skipped once the fragment has no context, for example after it is
                // detached.
                fragment.context?.let { it1 ->
                    showToast(R.color.sushi_merchant_grey_800, it1, resource.message)
                }
            }

            else -> {}
        }
    }
}
