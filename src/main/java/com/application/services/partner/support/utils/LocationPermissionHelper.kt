/*
 * Drives the location flow for a fragment: it checks that GPS is on, checks and requests the fine
 * and coarse location permissions, and verifies the device location settings before starting
 * updates. requestLocationPermission reports a granted state or disabled GPS through its
 * callbacks, and otherwise shows a rationale dialog or a toast. checkLocationSettings asks the
 * settings client whether the shared high-accuracy request can be met. It then either starts fused
 * location updates or launches the system resolution dialog through the caller's launcher. The
 * lazy members resolve the fragment's activity on first use, so the fragment must be attached at
 * that point.
 */
package com.application.services.partner.support.utils

import android.Manifest
import android.content.Context
import android.content.IntentSender
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.fragment.app.Fragment
import com.application.services.partner.utils.openAppSettings
import com.application.services.uikit.permissions.PermissionRequester
import com.application.services.uikit.permissions.PermissionUtils
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showTitledDialog
import com.application.services.uikit.utils.showToast
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest

class LocationPermissionHelper(private val fragment: Fragment) {

    companion object {
        const val REQUEST_NONE = 0
    }

    /**
     * Request code handed to the permission requester built below.
     */
    private val REQUEST_CODE_LOCATION = 101

    /**
     * Looked up on first access; the cast fails if the fragment has no activity at that moment.
     */
    private val locationManager: LocationManager
            by lazy {
                fragment.activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            }

    /**
     * One requester covers both fine and coarse location, so check and request act on the pair
     * together.
     */
    private val permissionHelper: PermissionRequester  by lazy {
        PermissionRequester.Builder(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ).apply {
            requestCode = REQUEST_CODE_LOCATION
            canSendUserToSettings = true
            disableRational = true
        }.build()
    }

    val fusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(fragment.requireActivity())
    }

    /**
     * Shared by the settings check and the update request, so both ask for high accuracy at
     * one-second (1000 ms) intervals.
     */
    private val locationRequest: LocationRequest by lazy {
        LocationRequest.create().apply {
            interval = 1000
            fastestInterval = 1000
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
    }


    /**
     * GPS is checked before any permission: with the GPS provider off, only onGpsDisabled runs and
     * no permission state is read or requested.
     */
    fun requestLocationPermission(onPermissionGranted: () -> Unit, onGpsDisabled:()->Unit) {

        val isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        if (isGpsEnabled) {

            // The branches below are separate ifs, but the state holds one value, so at most one
            // runs; any state other than 0, 1 or 3 does nothing.
            val permissionState = permissionHelper.check(fragment.requireActivity()).state

            if (permissionState == 0)
                onPermissionGranted()

            // Explain why the permission is needed before asking again
            if (permissionState == 1) {

                // Dialog texts are read from the application context held by AppContextHolder, not
                // from the fragment.
                val positiveButtonTitle = AppContextHolder.mContext.resources
                    .getString(
                        com.application.services.partner.R.string.allow
                    )

                val title =
                    AppContextHolder.mContext
                        .resources
                        .getString(
                            com.application.services.partner.zmfeaturesupport.R.string.detect_location_permission_rationale_title
                        )

                val subTitle = AppContextHolder.mContext
                    .resources
                    .getString(
                        com.application.services.partner.zmfeaturesupport.R.string.detect_location_permission_rationale_subtitle
                    )

                val negativeButtonTitle =
                    AppContextHolder.mContext.resources
                        .getString(com.application.services.partner.R.string.cancel)

                // Because this flag is false, the positive button re-requests the permissions
                // instead of opening app settings.
                val shouldOpenSettings = false

                // No callback of this method runs from the dialog; the positive button only calls
                // the requester, and its result is not observed here.
                fragment.showTitledDialog(
                    title = title,
                    cancelable = true,
                    dialogHandler = Handler(Looper.getMainLooper()),
                    subtitle = subTitle,
                    positiveText = positiveButtonTitle,
                    onPositive = {
                        if (shouldOpenSettings) {
                            fragment.activity?.let { openAppSettings(it) }
                        } else {
                            permissionHelper.request(fragment.requireActivity())
                        }
                    },
                    negativeText = negativeButtonTitle,
                )
            }

            // Only show a message instead of asking again
            if (permissionState == 3) {
                // The toast is shown only while the fragment is attached, using its activity and a
                // grey colour resource.
                fragment.activity?.let {
                    val message = AppContextHolder.mContext.resources
                        .getString(
                            com.application.services.partner.R.string.location_permission_rationale_title
                        )
                    showToast(
                        com.application.services.partner.R.color.sushi_merchant_grey_800,
                        it,
                        message
                    )
                }
            }
        } else {
            onGpsDisabled()
        }
    }

    /**
     * Returns false at the first missing permission, and true only when every permission of the
     * requester is held, including when that list is empty.
     */
    fun hasLocationPermissions(): Boolean {

        val activity = fragment.requireActivity()
        for (permission in permissionHelper.permissions) {
            if (!PermissionUtils.hasPermission(activity, permission)) {
                return false
            }
        }

        return true
    }

    /**
     * onChecking fires synchronously before the asynchronous check completes; onFailure fires only
     * if launching the resolution intent throws.
     */
    fun checkLocationSettings(
        onChecking: () -> Unit,
        onFailure: () -> Unit,
        locationCallback: LocationCallback,
        request: ActivityResultLauncher<IntentSenderRequest>

    ) {
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)

        val client = LocationServices.getSettingsClient(fragment.requireActivity())

        onChecking()

        // Using location request object to check user's currently applied setting
        val task = client.checkLocationSettings(builder.build())

        // Updates start only when the response reports location as usable; a null states object or
        // unusable location starts nothing and calls no callback.
        task.addOnSuccessListener { locationSettingsResponse ->
            val locationSettingsStates = locationSettingsResponse.locationSettingsStates
            if (locationSettingsStates?.isLocationUsable == true)
                // Updates are delivered to the caller's callback on the main thread's looper.
                fusedLocationClient.requestLocationUpdates(
                    locationRequest,
                    locationCallback,
                    Looper.getMainLooper()
                )
        }

        // Failures that are not a ResolvableApiException are dropped without calling onFailure.
        task.addOnFailureListener {
            if (it is ResolvableApiException) {  // Checking what exactly is wrong with user's latest setting
                try {
                    // Let the system dialog ask the user to enable location
                    val resolvable = it as ResolvableApiException
                    // The user's answer in the system dialog arrives through the caller's
                    // launcher, not through this helper.
                    request.launch(
                        IntentSenderRequest.Builder(
                            resolvable.resolution.intentSender
                        ).build()
                    )
                } catch (exc: IntentSender.SendIntentException) {
                    onFailure()
                }
            }
        }
    }
}
