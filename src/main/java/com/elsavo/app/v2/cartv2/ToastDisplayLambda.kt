/*
 * Hands each toast description to the cart activity's showToast, as a reusable function object.
 */
package com.elsavo.app.v2.cartv2

import com.elsavo.app.hpuikit.HPToastPOJO

internal class ToastDisplayLambda(val activity: HPCartActivityV3): (HPToastPOJO) -> Unit {
    override fun invoke(it: HPToastPOJO) {
        activity.apply {
            showToast(it)
        }
    }

}
