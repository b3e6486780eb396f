/*
 * Handles a failed location-settings check: a resolvable failure starts the resolution flow on the
 * given activity, and any other failure, or a failure to start that flow, is logged.
 */
package com.zomato.chatsdk.utils

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnFailureListener
import com.zomato.chatsdk.baseClasses.BaseAppCompactActivity
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker

class LocationSettingsFailureListener(
    private val activity: BaseAppCompactActivity
) : OnFailureListener {
    /**
     * The activity must match request code 2 to recognise the resolution's outcome.
     */
    private val requestCode: Int = 2
    override fun onFailure(exception: Exception) {
        when (exception) {
            is ResolvableApiException -> {
                try {
                    exception.startResolutionForResult(
                        activity,
                        requestCode
                    )
                } catch (sendEx: Exception) {
                    ChatEventTracker.logException(sendEx, true)
                }
            }
            else -> {
                ChatEventTracker.logException(exception, true)
            }
        }
    }
}
