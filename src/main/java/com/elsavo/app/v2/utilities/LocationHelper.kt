package com.elsavo.app.v2.utilities

import android.content.Context
import android.location.Location
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority

/**
 * Location updates for a screen: the permission result ([permissionGranted]), the location
 * settings check (its resolution is launched through [resolutionLauncher]) and the updates
 * themselves, which land in [lastLocation] while [_keepLocationUpdate] is not false.
 */
class LocationHelper(
    val context: Context,
    val resolutionLauncher: ActivityResultLauncher<IntentSenderRequest>
) {
    val permissionGranted = MutableLiveData<Boolean>()

    /** False once the user declined to turn location on; the screen stops asking. */
    val _keepLocationUpdate = MutableLiveData<Boolean>()

    /** The latest location received. */
    val lastLocation = MutableLiveData<Location?>()

    var fusedLocationClient: FusedLocationProviderClient? =
        LocationServices.getFusedLocationProviderClient(context)

    val locationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            lastLocation.value = result.lastLocation
        }
    }

    companion object {
        /** High accuracy, every second. */
        val locationRequest: LocationRequest =
            LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 1000L).build()
    }
}
