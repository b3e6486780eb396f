/*
 * Passes each emitted toast, null included, straight to the activity's showToast.
 */
package com.elsavo.app.v2.locationaccuracy

import com.elsavo.app.hpuikit.HPToastPOJO

class ToastHandler(private val activity: HpMapLocationActivity) : (HPToastPOJO?) -> Unit {

    override fun invoke(obj: HPToastPOJO?) {
        activity.showToast(obj)
    }
}
