/*
 * Drives the location picker from two sources: camera moves on the map and a result bundle from
 * another screen. On each camera move it records the camera's centre as the fragment's selected
 * location and pushes it into the view model's cameraLatLng flow. On a result it either shows the
 * chosen suggestion's name and address and loads details by place id, or loads details from plain
 * coordinates when no suggestion came back.
 */
package com.application.services.partner.support.ui.fragments

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentResultListener
import com.application.services.partner.data.Coordinates
import com.application.services.partner.data.LocationSuggestion
import com.application.services.partner.utils.ListUtils2
import com.application.services.uikit.utils.setTextOrHide
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.update

// target is the clicked view for fragment results and the map for camera moves
class LocationSelectionListener(private val fragment: LocationSelectFragment, private val target: Any):
    GoogleMap.OnCameraMoveListener, FragmentResultListener {

    override fun onCameraMove() {
        val googleMap = target as GoogleMap
        val location: LatLng = googleMap.cameraPosition.target
        fragment.selectedLocation = location
        // update sets the flow to a new LatLng built from the centre's latitude and longitude.
        fragment.viewModel.cameraLatLng.update {
            LatLng(googleMap.cameraPosition.target.latitude, googleMap.cameraPosition.target.longitude)
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val view = target as View
        val arrayOfIndias: Bundle = result
        // API 33 and above use the typed getParcelable overload and older releases the untyped
        // one; the coordinates lookup below repeats the same split.
        val cameraPosition: LocationSuggestion? = if (Build.VERSION.SDK_INT >= 33) arrayOfIndias.getParcelable("location_details", LocationSuggestion::class.java)
        else arrayOfIndias.getParcelable<LocationSuggestion>("location_details")
        when {
            cameraPosition != null -> {
                fragment.binding?.nameText?.setTextOrHide(
                    ListUtils2.nullToEmpty(
                        cameraPosition.title.takeIf { !it.isNullOrBlank() }))
                // The icon is visible exactly when nameText is not, so the icon and the name never
                // show together.
                fragment.binding?.selectedIcon?.visibility =
                    if (fragment.binding?.nameText?.visibility != View.VISIBLE) View.VISIBLE else View.GONE
                fragment.binding?.addressText?.setTextOrHide(cameraPosition.description)
                fragment.binding?.divider?.visibility = View.VISIBLE
                com.zomato.chatsdk.chatuikit.helpers.hideKeyboard(fragment.requireContext(), view)
                val newFragment = cameraPosition.entityID
                // Clearing the map's camera listener stops onCameraMove from overwriting the
                // picked place's location on later camera moves.
                fragment.map?.setOnCameraMoveListener(null)
                LocationSelectFragment.loadLocationDetails(fragment, "google_place_id", null, newFragment)
            }

            else -> {
                // Without a suggestion the coordinates may also be absent; null is passed on to
                // loadLocationDetails unchanged.
                val coordinates: Coordinates? =
                    if (Build.VERSION.SDK_INT >= 33) arrayOfIndias.getParcelable("key_coordinates", Coordinates::class.java)
                    else arrayOfIndias.getParcelable<Coordinates>("key_coordinates")
                LocationSelectFragment.loadLocationDetails(fragment, "latlong", coordinates, null)
            }
        }
    }
}
