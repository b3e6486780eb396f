package com.application.services.uikit.permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

/**
 * Runtime permission checks shared by the screens.
 */
object PermissionUtils {

    /**
     * The permission that gives read access to the user's photos: the media images permission
     * from Android 13 on, external storage before.
     */
    fun getStoragePermission(): String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }

    /** The storage permission of the screens that read the user's photos (see [getStoragePermission]). */
    object StoragePermission {
        fun getPermission(): String = getStoragePermission()

        fun permission(): String = getStoragePermission()
    }

    fun hasPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Whether the app may reach the bluetooth printer: from Android 12 on, the connect and scan
     * permissions must be granted; before, bluetooth needs no runtime permission.
     */
    fun hasPermissions(context: Context): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return true
        return hasPermission(context, Manifest.permission.BLUETOOTH_CONNECT) &&
            hasPermission(context, Manifest.permission.BLUETOOTH_SCAN)
    }
}
