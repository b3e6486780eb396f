/*
 * Forwards each toast model to the cart activity's showToast for display.
 */
package com.elsavo.app.v2.parchi

import com.elsavo.app.hpuikit.HPToastPOJO

class CartToastShower(private val activity: HPParchiCartActivity) : (HPToastPOJO) -> Unit {
    override fun invoke(toast: HPToastPOJO) {
        activity.showToast(toast)
    }
}
