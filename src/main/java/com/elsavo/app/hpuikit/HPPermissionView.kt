package com.elsavo.app.hpuikit

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.support.v4.media.DrmProviderAndMiscHelpers
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

class HPPermissionView : DialogFragment() {
    companion object {
        private const val KEY_PERMISSIONS = "key_permissions"
        private const val KEY_REQUEST_CODE = "key_request_code"
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Setting dialog window default layout
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.let { DrmProviderAndMiscHelpers.setWindowBackgroundColor(0, it) }
        dialog?.window?.setDimAmount(0f)

        val permissions = arguments?.getStringArray(KEY_PERMISSIONS)
        val requestCode = arguments?.getInt(KEY_REQUEST_CODE)

        if (permissions != null && requestCode != null) {
            val activity: FragmentActivity? = activity
            if (activity != null) {
                var granted = true
                try {
                    for (permission in permissions) {
                        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                            granted = false
                            break
                        }
                    }
                } catch (ignored: Exception) {
                    // A failed check is treated as granted
                }
                if (granted) {
                    dismiss()
                } else {
                    // It'll jump to `onRequestPermissionsResult` method
                    // waiting for user action or showing self result
                    requestPermissions(permissions, requestCode)
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        val requestCodeArg = arguments?.getInt(KEY_REQUEST_CODE)
        if (requestCodeArg != null && requestCode == requestCodeArg) {
            // Checking all result to set it whether is granted
            val activity: FragmentActivity? = activity
            if (activity != null) {
                // We have to check it by invoking the function since we only can get the "-1" request result
                // -1 doesn't mean user deny at the first time
                val prefs = activity.getSharedPreferences("WotuSharedPreference", Context.MODE_PRIVATE)
                // Work on a copy, the set returned by the preferences must not be modified
                var deniedPermissionSet: MutableSet<String>? =
                    prefs?.getStringSet("pref_key_open_setting_status", null)?.toMutableSet()
                if (deniedPermissionSet == null) {
                    deniedPermissionSet = LinkedHashSet()
                }
                var isDeniedBefore: Boolean
                for (permission in permissions) {
                    isDeniedBefore = ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED
                    if (isDeniedBefore) {
                        deniedPermissionSet.add(permission)
                    }
                }
                // Only write the shared preference when there are denied permissions
                if (!deniedPermissionSet.isEmpty() && prefs != null) {
                    prefs.edit()?.putStringSet("pref_key_open_setting_status", deniedPermissionSet)?.apply()
                }
            }

            // And then we'll filter grantResult
            // grantResults array can be empty
            var granted = grantResults.isNotEmpty()
            if (granted) {
                for (grantResult in grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        granted = false
                        break
                    }
                }
            }
        } else {
            // The shape of callback must be same to overrode method in Fragment
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }

        dismiss()
    }
}
