/*
 * Forwards a possibly null toast payload unchanged to showToast on the GST details activity.
 */
package com.elsavo.app.v2.documents

import com.elsavo.app.hpuikit.HPToastPOJO
import kotlin.jvm.internal.Lambda

/**
 * HpGstDetailsActivity :: shows the received toast.
 */
class GstToastHandler(private val activity: HpGstDetailsActivity) : Lambda<Unit>(1), (HPToastPOJO?) -> Unit {
    override fun invoke(it: HPToastPOJO?) {
        activity.showToast(it)
    }
}
