/*
 * Forwards each HPToastPOJO to the fragment's showToast, acting as a one-argument function
 * observer.
 */
package com.elsavo.app.v2.productdetailsv2

import com.elsavo.app.hpuikit.HPToastPOJO
import kotlin.jvm.internal.Lambda

class ToastObserver(private val fragment: HPProductDetailsV2Fragment) : Lambda<Unit>(1),
    Function1<HPToastPOJO, Unit> {
    override fun invoke(hpToastPOJO: HPToastPOJO) {
        fragment.showToast(hpToastPOJO)
    }
}
