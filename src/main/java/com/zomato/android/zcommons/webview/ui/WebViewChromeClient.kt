package com.zomato.android.zcommons.webview.ui

import android.Manifest
import android.content.pm.PackageManager
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Chrome client of the commons web page. A page asking for the camera gets it at once when the app
 * holds the permission; otherwise the request is kept on the fragment and the camera permission is
 * asked for with request code 8, whose result the hosting activity grants or denies on it.
 */
class WebViewChromeClient(private val fragment: WebViewFragment) : WebChromeClient() {

    override fun onPermissionRequest(request: PermissionRequest?) {
        request ?: return
        val activity = fragment.activity
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            request.deny()
            return
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            fragment.mainHandler.post { request.grant(request.resources) }
        } else {
            fragment.permissionRequest = request
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), CAMERA_PERMISSION_REQUEST_CODE)
        }
    }

    override fun onPermissionRequestCanceled(request: PermissionRequest?) {
        if (fragment.permissionRequest == request) {
            fragment.permissionRequest = null
        }
    }

    companion object {
        const val CAMERA_PERMISSION_REQUEST_CODE = 8
    }
}
