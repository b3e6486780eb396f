/*
 * Callback that ignores its int argument and launches the fragment's permission launcher with the
 * storage permission from PermissionUtils.
 */
package com.application.services.partner.order.ui.fragments

import com.application.services.uikit.permissions.PermissionUtils
import kotlin.jvm.internal.Lambda

class NewOrdersPermissionRequester(private val fragment: NewOrdersListFragment) :
    Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(which: Int) {
        fragment.permissionLauncher.launch(PermissionUtils.StoragePermission.permission())
    }
}
