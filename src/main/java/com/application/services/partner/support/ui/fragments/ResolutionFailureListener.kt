/*
 * Handles a failed Play services task. A resolvable failure starts its resolution for the activity
 * with request code 200 and then calls startLocationUpdates. If sending the intent fails, the
 * error is logged and the footer progress bar is hidden. Other failures are ignored.
 */
package com.application.services.partner.support.ui.fragments

import android.content.IntentSender
import android.view.View
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.play.core.splitinstall.l0

class ResolutionFailureListener(private val fragment: UpdateOutletNameLocationFragment) : OnFailureListener {
    override fun onFailure(e: Exception) {
        if (e is ResolvableApiException) {
            try {
                e.startResolutionForResult(fragment.requireActivity(), 200)
                fragment.startLocationUpdates()
            } catch (ex: IntentSender.SendIntentException) {
                l0.J("MerchantLogger", "Error occured", ex)
                val binding = fragment.binding?.footerBinding
                binding?.progressBar?.visibility = View.GONE
            }
        }
    }
}
