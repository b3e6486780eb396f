/*
 * Handles a Bluetooth printer connection result in the browse-devices sheet. The header view is
 * visible only while LOADING. SUCCESS with data true saves the selected address and closes the
 * sheet; SUCCESS with false or null data, or ERROR, saves an empty address and shows a re-pairing
 * toast. Other statuses change only the header.
 */
package com.application.services.partner.order.ui.fragments

import android.view.View
import androidx.core.view.isVisible
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.order.OrderPreferenceManager
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showShortToast

internal class PrinterConnectionObserver(
    private val sheet: BrowseBluetoothDevicesBottomSheet,
    private val anchor: View
) : Function1<Resource<Boolean>, Unit> {
    override fun invoke(result: Resource<Boolean>) {
        val s = sheet

        s.binding?.headerView?.isVisible = result.status == Resource.Status.LOADING

        when (result.status) {
            Resource.Status.SUCCESS -> {
                if (result.data == true) {
                    OrderPreferenceManager.instance.saveBluetoothPrinterAddress(s.selectedAddress)
                    // dismissAllowingStateLoss lets the sheet close even after its state has been
                    // saved.
                    s.dismissAllowingStateLoss()
                } else {
                    OrderPreferenceManager.instance.saveBluetoothPrinterAddress("")
                    anchor.context?.let {
                        it.showShortToast(AppContextHolder.mContext.resources.getString(R.string.printing_not_working_try_repairing_again))
                    }
                }
            }
            Resource.Status.ERROR -> {
                OrderPreferenceManager.instance.saveBluetoothPrinterAddress("")
                anchor.context?.let {
                    it.showShortToast(AppContextHolder.mContext.resources.getString(R.string.printing_not_working_try_repairing_again))
                }
            }
            else -> Unit
        }
    }
}
