/*
 * On a denied location permission, shows a toast asking to enable it in settings; a grant does
 * nothing.
 */
package com.elsavo.app.v2.locationaccuracy

import com.elsavo.app.hpuikit.HPToastPOJO

class PermissionDeniedHandler(private val activity: HpMapLocationActivity) : (Boolean) -> Unit {
    override fun invoke(isGranted: Boolean) {
        if (!isGranted) activity.showToast(HPToastPOJO("Please go to settings and enable location permission."))
    }
}
