package com.elsavo.app.v2.locationaccuracy

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng

/**
 * Moves the map camera to the emitted position once the map is available. When the flag is set
 * the camera also zooms to level 18 over 400 ms; otherwise it only pans.
 */
class MapCameraMover(private val activity: HpMapLocationActivity) : (Triple<Double, Double, Boolean>) -> Unit {
    /**
     * Receives latitude, longitude and a zoom flag from the activity.
     */
    override fun invoke(snapData: Triple<Double, Double, Boolean>) {
        // Does nothing when the map is not ready yet, and the position is not kept for later.
        activity.mMap?.let { googleMap ->
            val latTarget = snapData.first
            val longTarget = snapData.second
            val isPinned = snapData.third

            if (isPinned) {
                // Zooms to level 18 over 400 ms with no completion callback.
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latTarget, longTarget), 18f), 400, null)
            } else {
                // Keeps the current zoom and uses the default animation duration.
                googleMap.animateCamera(CameraUpdateFactory.newLatLng(LatLng(latTarget, longTarget)))
            }
        }
    }
}
