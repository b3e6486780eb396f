/*
 * Observes the SFA initiate request and keeps the loader visible only while it is loading.
 */
package com.application.services.partner.screens.contactdetailszfb.view

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.screens.contactdetailszfb.data.InitiateSFAResponse
import com.application.services.uikit.utils.showToast

class SFAStateObserver(
    val fragment: SFAFragment,
) : (Resource<InitiateSFAResponse?>) -> Unit {
    override fun invoke(it: Resource<InitiateSFAResponse?>) {
        fragment.binding?.loader?.visibility = if (it.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
        when (it.status) {
            Resource.Status.SUCCESS -> {
                // The whole Resource is passed to SFAFragment.handleInitiateResponse along with
                // the fragment.
                SFAFragment.handleInitiateResponse(fragment, it)
            }

            // Failures show the resource message as a toast, and any other status does nothing.
            Resource.Status.ERROR -> {
                fragment.context?.showToast(R.color.sushi_merchant_grey_800, it.message)
            }

            else -> {}
        }
    }
}
