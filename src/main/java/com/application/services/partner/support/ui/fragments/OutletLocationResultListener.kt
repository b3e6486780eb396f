/*
 * Connects the outlet name and location form to the location picker. A map click opens
 * LocationSelectFragment seeded with the restaurant's stored coordinates and registers the
 * fragment's result listener for location_details. When coordinates come back, the latitude goes
 * into inputName's field and the longitude into inputPhone's, then the marker moves, the camera
 * animates there and the reset control is updated.
 */
package com.application.services.partner.support.ui.fragments

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentResultListener
import com.application.services.partner.data.Coordinates
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField

class OutletLocationResultListener(private val fragment: UpdateOutletNameLocationFragment):
    FragmentResultListener, GoogleMap.OnMapClickListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val coordinates: Coordinates? =
            if (Build.VERSION.SDK_INT >= 33) result.getParcelable("key_coordinates", Coordinates::class.java)
            else result.getParcelable<Coordinates>("key_coordinates")
        (fragment.binding?.footerBinding?.inputName as? SushiTextInputField)?.editText?.setText(coordinates?.latitude.toString())
        (fragment.binding?.footerBinding?.inputPhone as? SushiTextInputField)?.editText?.setText(coordinates?.longitude.toString())
        // Returns early when either coordinate is missing, leaving marker, camera and reset
        // control unchanged even though the inputs were already written.
        val lat = coordinates?.latitude ?: return
        val long = coordinates.longitude ?: return
        val latLng = LatLng(lat, long)
        fragment.marker?.position = latLng
        // Zoom 17 centres the camera closely on the new point.
        fragment.googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17f))
        fragment.binding?.footerBinding?.resetCoordinates?.visibility =
            if(fragment.viewModel.isLocationChanged()) View.VISIBLE else View.GONE
    }

    override fun onMapClick(latLng: LatLng) {
        val mRestaurant = fragment.restaurant
        val locationLat = mRestaurant?.latitude
        val locationLong = mRestaurant?.longitude
        val locationFragment = LocationSelectFragment()
        locationFragment.arguments = Bundle().apply {
            // Each key is put only when present, so the picker receives no latitude or longitude
            // entry when the restaurant lacks one.
            if (locationLat != null) putDouble("latitude", locationLat)
            if (locationLong != null) putDouble("longitude", locationLong)
        }
        fragment.showFragmentInActivity(locationFragment)
        // Tying the listener to the view lifecycle drops it once this fragment's view is
        // destroyed.
        fragment.activity?.supportFragmentManager?.setFragmentResultListener(
            "location_details", fragment.viewLifecycleOwner, fragment.resultListener)
    }
}
