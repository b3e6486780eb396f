/*
 * Dialog button listener that opens the Bluetooth device picker sheet, but only while the given
 * lifecycle owner is resumed.
 */
package com.application.services.partner.order.utils

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.application.services.partner.order.ui.fragments.BrowseBluetoothDevicesBottomSheet
import com.application.services.uikit.customviews.MaterialDialog

internal class BrowseDevicesListener(
    private val lifecycleOwner: LifecycleOwner,
    private val fragmentManager: FragmentManager
) : MaterialDialog.OnButtonClickListener {
    override fun onClick(which: Int) {
        // When the owner is not resumed the tap is dropped, so clicks that arrive after the screen
        // pauses or stops do nothing.
        if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            BrowseBluetoothDevicesBottomSheet().show(
                fragmentManager,
                "BrowseBluetoothDevicesBottomSheet"
            )
        }
    }
}
