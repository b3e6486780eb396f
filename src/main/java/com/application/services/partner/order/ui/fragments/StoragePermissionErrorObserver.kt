/*
 * Shows a short storage-permission-denied toast, ignoring its int argument, and only while the
 * fragment has a context.
 */
package com.application.services.partner.order.ui.fragments

import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showShortToast
import kotlin.jvm.internal.Lambda

class StoragePermissionErrorObserver(private val fragment: OrderFragment) : Lambda<Unit>(1),
    Function1<Int, Unit> {
    override fun invoke(which: Int) {
        fragment.context?.let { ctx ->
            showShortToast(
                ctx,
                AppContextHolder.mContext.resources.getString(R.string.storage_permission_denied_error)
            )
        }
    }
}
