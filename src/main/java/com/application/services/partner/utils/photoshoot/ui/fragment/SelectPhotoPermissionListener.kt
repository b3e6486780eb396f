/*
 * Any dialog button starts the camera permission request for the fragment, using the requester
 * that cameraPermissionDelegate.value returns on each click.
 */
package com.application.services.partner.utils.photoshoot.ui.fragment

import com.application.services.uikit.customviews.MaterialDialog
import com.application.services.uikit.permissions.PermissionRequester

class SelectPhotoPermissionListener(
  private val fragment: SelectPhotoFragment,
) : MaterialDialog.OnButtonClickListener {
  override fun onClick(buttonIndex: Int) {
    val requester: PermissionRequester = fragment.cameraPermissionDelegate.value
    requester.requestPermission(fragment)
  }
}
