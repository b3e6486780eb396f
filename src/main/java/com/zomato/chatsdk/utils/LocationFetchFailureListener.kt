/*
 * On a failed last-location fetch, tells the LocationHelper callback and logs how long the attempt
 * took.
 */
package com.zomato.chatsdk.utils

import com.google.android.gms.tasks.OnFailureListener
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker

class LocationFetchFailureListener(
    private val listener: LocationHelper.LocationCallback,
    private val startTimeMillis: Long
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        listener.onLocationFailed()
        // The end time is taken after onLocationFailed returns, so time_taken, in milliseconds,
        // includes the callback's own run time.
        val endTime = System.currentTimeMillis()
        ChatEventTracker.trackEventWithMap(
            "LOCATION_LAST_LOCATION_FETCH_FAILED",
            mapOf(
                "time_taken" to (endTime - startTimeMillis).toString()
            )
        )
    }
}
