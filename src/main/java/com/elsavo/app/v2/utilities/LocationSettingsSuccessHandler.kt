package com.elsavo.app.v2.utilities

import android.annotation.SuppressLint
import android.os.Looper
import com.google.android.gms.location.LocationSettingsResponse

/** Location is on (the settings check passed): the updates start on the main looper. */
class LocationSettingsSuccessHandler(private val helper: LocationHelper) : (LocationSettingsResponse) -> Unit {
    @SuppressLint("MissingPermission")
    override fun invoke(response: LocationSettingsResponse) {
        helper.fusedLocationClient?.requestLocationUpdates(
            LocationHelper.locationRequest, helper.locationCallback, Looper.getMainLooper()
        )
    }
}
