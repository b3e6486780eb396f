/*
 * Permission callback that shows a short toast about storage permission being denied. It ignores
 * the number it is given and shows nothing once the fragment has no context.
 */
package com.application.services.partner.order.ui.fragments

import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showShortToast

class StoragePermissionDeniedHandler(private val fragment: OrderDetailFragment) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        // The fragment's context is used to show the toast, but the text is read through the
        // app-wide context.
        fragment.context?.let {
            showShortToast(
                it,
                AppContextHolder.mContext.resources.getString(R.string.storage_permission_denied_error)
            )
        }
    }
}
