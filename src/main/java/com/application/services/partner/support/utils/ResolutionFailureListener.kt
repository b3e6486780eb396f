/*
 * Handles a failed Play services task. If the failure can be resolved, it launches the resolution
 * through the given launcher. If sending that intent fails, it logs the error and calls
 * failureCallback.
 */
package com.application.services.partner.support.utils

import android.content.IntentSender
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.play.core.splitinstall.l0

class ResolutionFailureListener(
    val resultLauncher: ActivityResultLauncher<IntentSenderRequest>,
    val failureCallback: () -> Unit
) : OnFailureListener {

    /**
     * Exceptions that are not ResolvableApiException are ignored, and failureCallback is not
     * called for them.
     */
    override fun onFailure(exception: Exception) {
        if (exception is ResolvableApiException) {
            try {
                val intentSenderRequest = IntentSenderRequest.Builder(exception.resolution).build()
                resultLauncher.launch(intentSenderRequest, null)
            } catch (e: IntentSender.SendIntentException) {
                l0.J("MerchantLogger", "Error occured", e)
                failureCallback()
            }
        }
    }

}
