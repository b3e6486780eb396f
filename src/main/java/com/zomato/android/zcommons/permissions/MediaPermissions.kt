/*
 * Works out which media read permissions fit the device's Android version, launches a request for
 * them, and classifies current access as full, partial or denied. getMediaPermissions builds a
 * fresh list on each call, and both the launch extension and the state check start from it, so
 * they work with the same set. The check can also start a request itself when it is given a
 * launcher.
 */
package com.zomato.android.zcommons.permissions

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.google.android.material.snackbar.Snackbar
import com.elsavo.app.v2.widgets.hpcreditnotransactions.SwitchClickListener
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import kotlin.jvm.internal.AppGlobals

fun getMediaPermissions(mediaType: MediaType2): ArrayList<String> {
    val permissions = ArrayList<String>()
    // From Android 13 on, images and videos have separate permissions, so IMAGES_AND_VIDEOS gives
    // both of them. Earlier versions ask for the two storage permissions whatever the type.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        if (mediaType == MediaType2.IMAGES || mediaType == MediaType2.IMAGES_AND_VIDEOS) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
        }
        if (mediaType == MediaType2.VIDEOS || mediaType == MediaType2.IMAGES_AND_VIDEOS) {
            permissions.add(Manifest.permission.READ_MEDIA_VIDEO)
        }
    } else {
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
    return permissions
}


fun ActivityResultLauncher<Array<String>>.launchMediaPermissionRequest(
    mediaType: MediaType2,
) {
    val requestedPermissions = getMediaPermissions(mediaType)
    // The Android 14 user-selected permission is added only to the request. It is not part of the
    // list that checkMediaPermissionState tests for full access.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        requestedPermissions.add(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
    }

    launch(requestedPermissions.toTypedArray(), null)
}

/**
 * The same request in the form that takes the launcher as an argument; a missing launcher asks
 * nothing.
 */
@Suppress("UNCHECKED_CAST")
@JvmName("launchMediaPermissionRequestWith")
fun launchMediaPermissionRequest(launcher: ActivityResultLauncher<*>?, mediaType: MediaType2) {
    (launcher as? ActivityResultLauncher<Array<String>>)?.launchMediaPermissionRequest(mediaType)
}

/**
 * Returns FULL when every listed permission is granted, PARTIAL when they are not all granted but
 * the Android 14 user-selected one is, and DENIED otherwise. When a launcher is given, a DENIED
 * result also either shows an indefinite snackbar with an OK action or launches the request.
 */
fun checkMediaPermissionState(
    activity: Activity,
    launcher: ActivityResultLauncher<Array<String>>? = null,
    showRationale: Boolean = true,
    @StringRes messageRes: Int? = null,
    mediaType: MediaType2 = MediaType2.IMAGES,
): PermissionState {
    // For example, IMAGES_AND_VIDEOS on Android 13 with only images granted keeps 1 of 2 results
    // after the filter, so the state is not FULL.
    val permissions = getMediaPermissions(mediaType)

    // base check
    val allPermissionState = permissions.map { permission ->
        ContextCompat.checkSelfPermission(activity, permission)
    }.filter { state -> state == PackageManager.PERMISSION_GRANTED }

    // all granted
    if (allPermissionState.size == permissions.size) {
        return PermissionState.FULL
    }

    // first permission for which a rationale should be shown
    var rationalePermission: String? = null
    for (permission in permissions) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            rationalePermission = permission
            break
        }
    }

    // This test comes after FULL and before the denied branch, so a partial grant never shows the
    // snackbar and never starts the request again.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
        ) == PackageManager.PERMISSION_GRANTED
    ) {
        return PermissionState.PARTIAL
    }

    // denied
    if (launcher != null && showRationale && rationalePermission != null) {
        val rootView = activity.findViewById<View>(android.R.id.content)
        val defaultMessage = AppGlobals.commons.stringSetting7
        val snackbar = Snackbar.make(
            rootView,
            if (messageRes != null) AtomicLibUtils.getString(messageRes) else defaultMessage,
            Snackbar.LENGTH_INDEFINITE,
        )
        snackbar.setAction(
            snackbar.context.getText(R.string.ok),
            SwitchClickListener(15, launcher, mediaType),
        )
        snackbar.show()
        return PermissionState.DENIED
    } else {
        // This branch is reached when no permission needs a rationale or when showRationale is
        // false. With a null launcher nothing is asked.
        launcher?.let {
            launcher.launchMediaPermissionRequest(mediaType)
        }
        return PermissionState.DENIED
    }
}
