package com.elsavo.app.v2.zpl

import com.elsavo.app.hpuikit.HPToastPOJO

/** Shows the view model's toast. */
class MessageHandler(private val activity: HPZPLDeviceActivity) : (HPToastPOJO) -> Unit {
    override fun invoke(toast: HPToastPOJO) {
        activity.showToast(toast)
    }
}
