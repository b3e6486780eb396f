/*
 * Configures the Google map for the share-location activity once it is ready, starting by storing
 * it on the activity. It then locks the map into a mostly static view and applies bottom padding,
 * zoom bounds and a raw-resource style. Last, it turns on the my-location layer only when a
 * location permission is held and device location is switched on. All of this runs on the map
 * instance passed in, and nothing is configured until this callback fires.
 */
package com.zomato.chatsdk.activities

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import com.application.services.partner.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.MapStyleOptions
import com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor
import com.zomato.chatsdk.init.ChatSdkInitializer
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import com.zomato.ui.atomiclib.utils.ViewUtils2

class ShareLocationMapReadyCallback(val activity: ChatSdkShareLocationActivity) : OnMapReadyCallback {
    override fun onMapReady(gmap: GoogleMap) {
        // Stored before any configuration, so the activity holds the map from this point on.
        activity.googleMap = gmap

        gmap.uiSettings.run {
            // Zoom, tilt, compass, toolbar and my-location button are disabled, while scroll
            // gestures stay at their default.
            isZoomGesturesEnabled = false
            isMyLocationButtonEnabled = false
            isCompassEnabled = false
            isIndoorLevelPickerEnabled = false
            isMapToolbarEnabled = false
            isTiltGesturesEnabled = false
        }
        gmap.run {
            setIndoorEnabled(false)
            setTrafficEnabled(false)
            // Only bottom padding is set. Map padding moves the controls and the camera's centre
            // point up by that amount.
            setPadding(
                0,
                0,
                0,
                ViewUtils2.getBottomInset(
                    activity,
                    ChatUiKitAccessor.getPixelOffset(R.dimen.sushi_spacing_nano)
                )
            )
            // Zoom is clamped between the activity's ZOOM_LOW and ZOOM_HIGH constants.
            setMaxZoomPreference(ChatSdkShareLocationActivity.ZOOM_HIGH)
            setMinZoomPreference(ChatSdkShareLocationActivity.ZOOM_LOW)
            setMapStyle(
                MapStyleOptions.loadRawResourceStyle(
                    activity,
                    R.raw.one_support_map_home
                )
            )

            // If the service cannot be cast, the my-location layer is left as it was.
            val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
            locationManager?.let {
                // Below Android 12 fine location is required, from Android 12 approximate location is enough
                val hasLocationPermission = if (Build.VERSION.SDK_INT < 31) {
                    ContextCompat.checkSelfPermission(
                        ChatSdkInitializer.application,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                } else {
                    ContextCompat.checkSelfPermission(
                        ChatSdkInitializer.application,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED ||
                            ContextCompat.checkSelfPermission(
                                ChatSdkInitializer.application,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            ) == PackageManager.PERMISSION_GRANTED
                }
                // The Maps SDK throws a SecurityException if the my-location layer is enabled
                // without a granted location permission, so the permission check is evaluated
                // first. From API 28 the compat call reports the system location toggle. On
                // earlier versions, either the network or the GPS provider being on counts.
                isMyLocationEnabled = hasLocationPermission &&
                        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            LocationManagerCompat.isLocationEnabled(it)
                        } else it.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                                || it.isProviderEnabled(LocationManager.GPS_PROVIDER))
            }
        }
    }
}
