package com.elsavo.app.v2.utilities

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.location.Location
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority

/**
 * Gets the device's current location for a screen: asks for the location permission when it is
 * missing and posts the fix to [location], or a message to [locationError]. Built in the
 * activity's onCreate (the permission launcher must be registered before the activity starts) and
 * added as a lifecycle observer, which asks for the location once the screen is created.
 */
class LocationUtility(private val activity: ComponentActivity) : DefaultLifecycleObserver {

    val location = MutableLiveData<Location>()
    val locationError = MutableLiveData<String>()

    /** Whether the last permission request was granted. */
    val permissionGranted = MutableLiveData<Boolean>()

    val permissionLauncher: ActivityResultLauncher<Array<String>> =
        activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            val granted = result.values.any { it }
            permissionGranted.value = granted
            if (granted) fetchLocation() else locationError.value = PERMISSION_DENIED
        }

    override fun onCreate(owner: LifecycleOwner) {
        requestLocation()
    }

    fun hasPermission(): Boolean = PERMISSIONS.any {
        ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
    }

    /** Fetches the location now, or asks for the permission first. */
    fun requestLocation() {
        if (hasPermission()) fetchLocation() else permissionLauncher.launch(PERMISSIONS)
    }

    @SuppressLint("MissingPermission")
    private fun fetchLocation() {
        if (!hasPermission()) return
        LocationServices.getFusedLocationProviderClient(activity)
            .getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, null)
            .addOnSuccessListener { fix ->
                if (fix != null) location.value = fix else locationError.value = LOCATION_UNAVAILABLE
            }
            .addOnFailureListener { locationError.value = it.message ?: LOCATION_UNAVAILABLE }
    }

    companion object {
        val PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        const val PERMISSION_DENIED = "Please go to settings and enable location permission."
        const val LOCATION_UNAVAILABLE = "Unable to get your current location"
    }
}
