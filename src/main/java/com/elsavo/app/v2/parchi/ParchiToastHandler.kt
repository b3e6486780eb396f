/*
 * Forwards a possibly null HPToastPOJO to the activity's showToast method for display.
 */
package com.elsavo.app.v2.parchi

import com.elsavo.app.hpuikit.HPToastPOJO

internal class ParchiToastHandler(
    private val activity: HPParchiImageActivity
) : (HPToastPOJO?) -> Unit {
    override fun invoke(toast: HPToastPOJO?) {
        activity.showToast(toast)
    }
}
