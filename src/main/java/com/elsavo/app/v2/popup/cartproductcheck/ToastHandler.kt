/*
 * Passes each received toast message, null included, to the popup's toast display.
 */
package com.elsavo.app.v2.popup.cartproductcheck

import com.elsavo.app.hpuikit.HPToastPOJO

class ToastHandler(private val popup: HPCartProductCheckPopup) : (HPToastPOJO?) -> Unit {
    override fun invoke(message: HPToastPOJO?) {
        popup.showToast(message)
    }
}
