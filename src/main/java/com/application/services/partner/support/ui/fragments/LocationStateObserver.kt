package com.application.services.partner.support.ui.fragments

import com.application.services.partner.data.LocationDetailsRequest
import com.application.services.partner.data.Resource
import com.google.android.gms.maps.model.LatLng

/**
 * Observer for the location fetch; only a success with both coordinates moves the map.
 */
class LocationStateObserver(private val fragment: LocationSelectFragment) :
    (Resource<LocationDetailsRequest>) -> Unit {
    /**
     * Updates the map and the loading state for the fetched location details.
     */
    override fun invoke(resource: Resource<LocationDetailsRequest>) {
        // Handle different states of the resource
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                // Handle successful response case
                val locationResponse = resource.data
                val address = locationResponse?.data
                val latitude = address?.coordinates?.latitude
                val longitude = address?.coordinates?.longitude

                // Update the selected location and move the camera to the selected location
                if (latitude != null && longitude != null) {
                    // Coordinates are applied only when both are present; a partial result leaves
                    // the previous selection and camera as they were.
                    fragment.selectedLocation = LatLng(latitude, longitude)
                    fragment.moveCamera(fragment.selectedLocation)
                }

                // Set the listener for when the camera stops moving
                fragment.map?.setOnCameraIdleListener(LocationSelectCallbacks(fragment))

                // Update the view state to not loading
                fragment.updateViewState(isLoading = false)
            }

            // An error only ends loading and leaves the current selection unchanged.
            Resource.Status.ERROR -> {
                // Handle error case
                fragment.updateViewState(isLoading = false)
            }

            Resource.Status.LOADING -> {
                // Handle loading state
                fragment.updateViewState(isLoading = true)
            }
        }
    }
}
