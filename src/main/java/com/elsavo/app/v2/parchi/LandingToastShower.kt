/*
 * Forwards each toast model to the landing activity's showToast for display.
 */
package com.elsavo.app.v2.parchi

import com.elsavo.app.hpuikit.HPToastPOJO

class LandingToastShower(private val activity: HPParchiLandingActivity) : (HPToastPOJO) -> Unit {
    override fun invoke(toast: HPToastPOJO) {
        activity.showToast(toast)
    }
}
