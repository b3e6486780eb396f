/*
 * Shows a short storage-permission-denied toast when invoked and ignores the integer code. It does
 * nothing while the fragment has no context, which happens when it is not attached.
 */
package com.application.services.partner.order.ui.fragments

import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showShortToast

class StoragePermissionDeniedHandler2(
    private val fragment: NewOrdersListFragment
) : Function1<Int, Unit> {
    override fun invoke(code: Int) {
        fragment.context?.let { ctx ->
            showShortToast(ctx, AppContextHolder.mContext.resources.getString(R.string.storage_permission_denied_error))
        }
    }
}
