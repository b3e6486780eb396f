/*
 * Wraps location access for the chat in three operations: checking device location settings
 * against a fixed high-accuracy request, reading the last known location through a fused provider
 * client, and testing whether the GPS provider is enabled. Fetch results reach callers only
 * through LocationCallback, whose two methods separate success from failure. Each fetch outcome is
 * also tracked as an event with the elapsed milliseconds. The shared request object is the only
 * state this object holds.
 */
package com.zomato.chatsdk.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.application.services.partner.deeplinkrouter.ForwardingSuccessListener
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import com.zomato.chatsdk.baseClasses.BaseAppCompactActivity
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker

object LocationHelper {
    interface LocationCallback {
        fun onLocationReceived(location: Location)
        fun onLocationFailed()
    }

    /**
     * Shared request that updates every 1000 ms, never faster than 500 ms, at high accuracy; here
     * it only feeds the settings check.
     */
    val locationRequest =
        LocationRequest.create().apply {
            interval = 1000
            fastestInterval = 500
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }

    fun requestLocationSettings(activity: BaseAppCompactActivity) {
        locationRequest?.let { locRequest ->
            val builder: LocationSettingsRequest.Builder =
                LocationSettingsRequest.Builder().addLocationRequest(locRequest)
            val client: SettingsClient = LocationServices.getSettingsClient(activity)
            val task: Task<LocationSettingsResponse> =
                client.checkLocationSettings(builder.build())
            // Only a failing check gets a listener; a passing check does nothing further here.
            task.addOnFailureListener(LocationSettingsFailureListener(activity))
        }
    }

    fun fetchLastLocation(
        activity: Activity,
        callback: LocationCallback,
        locationProviderClient: FusedLocationProviderClient
    ) {
        try {
            // Taken before the asynchronous call, so time_taken covers the whole wait; a result
            // arriving 120 ms later logs "120".
            val startTime = System.currentTimeMillis()

            locationProviderClient.lastLocation
                .addOnSuccessListener(
                    ForwardingSuccessListener(5) { result: Any? ->
                        val location = result as Location?
                        if (location == null) {
                            // A device with no cached location yields null, which counts as a
                            // failure rather than a success.
                            callback.onLocationFailed()
                            val endTime = System.currentTimeMillis()
                            ChatEventTracker.trackEventWithMap(
                                "LAST_LOCATION_RETURNED_NULL",
                                mapOf("time_taken" to (endTime - startTime).toString())
                            )
                        } else {
                            callback.onLocationReceived(location)
                            val endTime = System.currentTimeMillis()
                            ChatEventTracker.trackEventWithMap(
                                "LOCATION_LAST_LOCATION_FETCH_SUCCESS",
                                mapOf("time_taken" to (endTime - startTime).toString())
                            )
                        }
                    }
                )
                .addOnFailureListener(
                    LocationFetchFailureListener(callback, startTime)
                )
        } catch (e: SecurityException) {
            // Reading the location without the permission throws here synchronously, so the caller
            // is still told of the failure.
            callback.onLocationFailed()
            ChatEventTracker.trackEventWithDetails(
                "LOCATION_SECURITY_EXCEPTION",
                e.message
            )
        }
    }

    fun isGpsEnabled(application: Application): Boolean {
        val manager = application.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        // getProviders(true) lists only enabled providers; a missing manager counts as disabled.
        val providers = manager?.getProviders(true) ?: return false
        // A device with only network location enabled returns false.
        return providers.contains(LocationManager.GPS_PROVIDER)
    }
}
