/*
 * Displays each toast payload emitted to it through the activity's showToast method.
 */
package com.elsavo.app.v2.cartv4

import com.elsavo.app.hpuikit.HPToastPOJO

/** Shows the given toast. */
class ToastObserver(
    private val activity: HPCartActivityV4,
) : Function1<HPToastPOJO, Unit> {
    override fun invoke(pojo: HPToastPOJO) {
        activity.showToast(pojo)
    }
}
