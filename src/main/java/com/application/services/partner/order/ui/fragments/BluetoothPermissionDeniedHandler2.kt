/*
 * Callback that shows a short Bluetooth-permission-denied toast on the fragment's activity; the
 * integer result is ignored.
 */
package com.application.services.partner.order.ui.fragments

import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showShortToast

internal class BluetoothPermissionDeniedHandler2(
    private val fragment: OrderFragment,
) : Function1<Int, Unit> {
    override fun invoke(result: Int) {
        // No toast is shown once the fragment is detached and activity is null.
        fragment.activity?.let {
            it.showShortToast(AppContextHolder.mContext.resources.getString(R.string.bluetooth_permission_denied))
        }
    }
}
