/*
 * Handles the positive button of the Bluetooth permission dialog. On API 31 and later it only asks
 * the activity's permission requester; on older versions it checks the default Bluetooth adapter
 * and responds to its state.
 */
package com.application.services.partner.ui.activities

import android.bluetooth.BluetoothAdapter
import android.content.ActivityNotFoundException
import android.os.Build
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showShortToast
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

internal class BluetoothEnableHandler(
    private val activity: TabbedMainActivity
) : (Int) -> Unit {

    override fun invoke(p1: Int) {
        // Trigger Permission request if SDK >= 31
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            activity.permissionRequester.value.request(activity)
        } else {
            //Fallback for SDK < 31
            val defaultAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
            // A null adapter means the device has no Bluetooth, so only a message is shown.
            if (defaultAdapter == null) {
                showShortToast(activity, AppContextHolder.mContext.resources.getString(R.string.bluetooth_required_msg))
            } else if (!defaultAdapter.isEnabled) {
                // If no activity can handle the enable request, the launch throws and a toast is
                // shown instead.
                try { activity.bluetoothLauncher.launch(null)
                } catch (_: ActivityNotFoundException) {
                    showShortToast(activity, AppContextHolder.mContext.resources.getString(R.string.enable_bluetooth))
                }
            } else {
                // Bluetooth is already on, so the current fragment is reshown, but only if it is a
                // bottom sheet.
                val fragment = activity.mainViewModel().currentFragment
                fragment?.let { fm ->
                    (fm as? BottomSheetDialogFragment)?.let { sheet ->
                        sheet.show(activity.supportFragmentManager, (BottomSheetDialogFragment::class.java).canonicalName)
                    }
                }
            }
        }
    }
}
