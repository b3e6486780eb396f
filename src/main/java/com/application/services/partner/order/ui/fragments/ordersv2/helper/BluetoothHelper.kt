package com.application.services.partner.order.ui.fragments.ordersv2.helper

import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.bluetooth.BluetoothAdapter
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.application.services.partner.R
import com.application.services.partner.order.ui.fragments.FragmentCallbackAdapter
import com.application.services.partner.order.ui.fragments.FragmentListenerAdapter
import com.application.services.partner.utils.AppUtils2
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showShortToast

/**
 * Gets the Bluetooth permissions and an enabled adapter for printing from [fragment], then runs
 * [onGranted]. The launchers must be registered (registerPermissionLaunchers) before the fragment
 * is started; the permission results go through FragmentListenerAdapter and the enable result
 * through FragmentCallbackAdapter (type 4).
 */
class BluetoothHelper(val fragment: Fragment, private val onGranted: () -> Unit) {

    var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    private var enableLauncher: ActivityResultLauncher<Intent>? = null

    fun registerPermissionLaunchers() {
        permissionLauncher = fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            FragmentListenerAdapter(this, 2).onActivityResult(it)
        }
        enableLauncher = fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            FragmentCallbackAdapter(this, 4).onActivityResult(it)
        }
    }

    /** Connects when Bluetooth is on; otherwise asks the user to switch it on. */
    fun connect() {
        val manager = fragment.context?.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
        if (manager?.adapter?.isEnabled == true) {
            grantedAction()
        } else {
            enableLauncher?.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
        }
    }

    /** Every permission was granted. */
    fun onAllGranted() {
        connect()
    }

    /** A permission was denied: explains and asks again, or reports the denial through [onDenied]. */
    fun requestPermissions(onDenied: BluetoothPermissionDenied) {
        val denied = PERMISSIONS.filter { fragment.shouldShowRequestPermissionRationale(it) }
        if (denied.isNotEmpty()) {
            showPermissionRationale { permissionLauncher?.launch(PERMISSIONS) }
        } else {
            onDenied()
        }
    }

    fun grantedAction() {
        onGranted()
    }

    fun onDenied() {
        fragment.context?.showShortToast(AppContextHolder.mContext.resources.getString(R.string.bluetooth_permission_denied))
    }

    fun showPermissionRationale(onAllow: () -> Unit) {
        AppUtils2.showPermissionRationale(fragment.activity, onAllow)
    }

    companion object {
        val PERMISSIONS = arrayOf("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT")
    }
}
