/*
 * Acts as a one-argument callback that ignores the request code it receives and, while the
 * fragment is attached to an activity, shows a short toast with the storage permission title.
 */
package com.application.services.partner.utils.photoshoot.ui.fragment

import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showShortToast

class StoragePermissionRationale(
    private val fragment: SelectPhotoFragment
) : (Int) -> Unit {
    override fun invoke(requestCode: Int) {
        fragment.activity?.let {
            showShortToast(
                it, AppContextHolder.mContext.resources.getString(
                    R.string.permission_storage_title
                )
            )
        }
    }
}
