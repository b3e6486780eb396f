/*
 * Reacts to the negative button of the Bluetooth permission dialog by showing a short denial
 * toast; the Int it receives is ignored.
 */
package com.application.services.partner.ui.activities

import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showShortToast

internal class BluetoothDeniedHandler(
    private val activity: TabbedMainActivity
) : (Int) -> Unit {

    override fun invoke(it: Int) {
        showShortToast(activity, AppContextHolder.mContext.getString(R.string.bluetooth_permission_denied))
    }
}
