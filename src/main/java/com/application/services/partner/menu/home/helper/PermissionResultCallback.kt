/*
 * Receives a permission request's outcome: request code, grant results and optional fragment,
 * location and request list.
 */
package com.application.services.partner.menu.home.helper

import androidx.fragment.app.Fragment

interface PermissionResultCallback {
    fun onPermissionResult(
        requestCode: Int,
        grantResults: IntArray,
        fragment: Fragment?,
        localLocation: String?,
        permissionRequestHashList: ArrayList<Int?>?
    )
}
