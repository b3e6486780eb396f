/*
 * Asks for storage permission through the order detail fragment's launcher; the int argument is
 * ignored.
 */
package com.application.services.partner.order.ui.fragments

import com.application.services.uikit.permissions.PermissionUtils

class PermissionRequester(private val fragment: OrderDetailFragment) : (Int) -> Unit {

    override fun invoke(_v: Int) {
        fragment.permissionLauncher.launch(PermissionUtils.StoragePermission.permission())
    }
}
