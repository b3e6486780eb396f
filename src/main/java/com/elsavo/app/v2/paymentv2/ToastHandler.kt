/*
 * Shows each toast model through the activity's showToast, passing it on unchanged.
 */
package com.elsavo.app.v2.paymentv2

import com.elsavo.app.hpuikit.HPToastPOJO

class ToastHandler(private val activity: HPPaymentV2Activity) : (HPToastPOJO) -> Unit {

    override fun invoke(toastPOJO: HPToastPOJO) {
        activity.showToast(toastPOJO)
    }
}
