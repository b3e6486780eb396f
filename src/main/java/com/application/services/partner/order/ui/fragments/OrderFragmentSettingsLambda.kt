/*
 * Opens the system app-details settings page for this app and shows a toast asking the user to
 * allow the Bluetooth permission; with no host activity, nothing is shown.
 */
package com.application.services.partner.order.ui.fragments

import android.content.Intent
import android.net.Uri
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showShortToast

class OrderFragmentSettingsLambda(
    val orderFragment: OrderFragment,
) : Function1<Int, Unit> {

    override fun invoke(requestCode: Int) {
        val fragment = orderFragment
        fragment.activity?.startActivity(
                Intent("android.settings.APPLICATION_DETAILS_SETTINGS").apply {
                    // The package: scheme URI is what points the settings screen at this app's
                    // page.
                    data = Uri.parse("package:" + fragment.activity?.packageName)
                },
            )
        fragment.activity?.showShortToast(AppContextHolder.mContext.resources.getString(R.string.bluetooth_permission_allow))
    }
}
