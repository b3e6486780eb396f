package com.application.services.partner.ui.viewinteractions

import androidx.activity.result.ActivityResultCallback
import com.elsavo.app.v2.productdetailsv2.HPProductDetailsV2Fragment

/**
 * Permission request results of the screens' launchers; kind selects the screen and the handling.
 */
class PermissionResultCallback(
    private val target: Any,
    private val kind: Int
) : ActivityResultCallback<Boolean> {

    override fun onActivityResult(granted: Boolean) {
        when (kind) {
            6 -> {
                // The camera permission: once granted the camera opens.
                val fragment = target as HPProductDetailsV2Fragment
                if (granted) {
                    fragment.launchCamera()
                }
            }
        }
    }
}
