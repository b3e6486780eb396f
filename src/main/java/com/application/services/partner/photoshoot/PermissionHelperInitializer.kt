/*
 * Builds the storage permission requester that PhotoGuidelineFragment creates lazily, with
 * finishOnDeny and showDialog set. Being a () -> PermissionRequester, the object itself serves
 * directly as the lazy initializer.
 */
package com.application.services.partner.photoshoot

import com.application.services.uikit.permissions.PermissionRequester
import com.application.services.uikit.permissions.PermissionUtils

object PermissionHelperInitializer : () -> PermissionRequester {
    override fun invoke(): PermissionRequester {
        val permission = PermissionRequester.PermissionRequestBuilder(arrayOf(PermissionUtils.StoragePermission.getPermission()))
        permission.requestCode = 4100
        permission.finishOnDeny = true
        permission.showDialog = true
        return permission.build()
    }

}
