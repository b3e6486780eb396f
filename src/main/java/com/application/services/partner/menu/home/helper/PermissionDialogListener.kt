/*
 * On any button click, asks the uploader's permission requester to request permission from the
 * given fragment.
 */
package com.application.services.partner.menu.home.helper

import androidx.fragment.app.Fragment
import com.application.services.uikit.customviews.MaterialDialog

class PermissionDialogListener(
    private val uploader: ItemImageUploaderImpl, private val fragment: Fragment,
) : MaterialDialog.OnButtonClickListener {

    override fun onClick(which: Int) {
        uploader.permissionRequester.requestPermission(fragment)
    }
}
