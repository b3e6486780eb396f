/*
 * Ignores its Int argument and, only while the fragment still has an activity, shows a short toast
 * saying Bluetooth permission was denied.
 */
package com.application.services.partner.order.ui.fragments

import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showShortToast

class BluetoothPermissionDeniedHandler(private val fragment: OrderFragment) :
    Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        fragment.activity?.showShortToast(
            AppContextHolder.mContext.resources.getString(R.string.bluetooth_permission_denied)
        )
    }
}
