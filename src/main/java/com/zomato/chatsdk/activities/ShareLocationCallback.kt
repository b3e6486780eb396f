/*
 * Receives fused location updates for the share-location screen and stops them after the first
 * non-null fix. It moves the map there only when the activity has flagged a pending request, then
 * clears that flag.
 */
package com.zomato.chatsdk.activities

import android.location.Location
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

class ShareLocationCallback(val activity: ChatSdkShareLocationActivity) : LocationCallback() {
    override fun onLocationResult(locationResult: LocationResult) {
        val location: Location? = locationResult.lastLocation
        location?.let {
            activity.run {
                locationListener?.let { fusedLocationClient?.removeLocationUpdates(it) }
                if(pendingLocationRequest) {
                    moveMapToLocation(location)
                }
                pendingLocationRequest = false
            }
        }
    }
}
