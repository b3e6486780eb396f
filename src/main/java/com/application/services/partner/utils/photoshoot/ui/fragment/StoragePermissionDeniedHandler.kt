/*
 * Opens the app's settings screen and shows a short toast from the storage_permission_allow
 * string, ignoring its Int argument.
 */
package com.application.services.partner.utils.photoshoot.ui.fragment

import com.application.services.partner.R
import com.application.services.partner.utils.openAppSettings
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showShortToast

internal class StoragePermissionDeniedHandler(private val fragment: SelectPhotoFragment) :
    (Int) -> Unit {
    override fun invoke(p1: Int) {
        fragment.context?.let { openAppSettings(it) }
        // The text is read through AppContextHolder.mContext, but the toast needs the fragment's
        // activity and is skipped when that is null.
        fragment.activity?.showShortToast(AppContextHolder.mContext.resources.getString(
            R.string.storage_permission_allow
        ))
    }
}
