/*
 * Casts each incoming value to HPToastPOJO and has the landing activity show it as a toast.
 */
package com.elsavo.app.v2.hpplus

import com.elsavo.app.hpuikit.HPToastPOJO
import kotlin.jvm.internal.Lambda

class ToastObserver(private val activity: HPPlusLandingActivity) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(o: Any?) {
        val pojo = o as HPToastPOJO
        activity.showToast(pojo)
    }
}
