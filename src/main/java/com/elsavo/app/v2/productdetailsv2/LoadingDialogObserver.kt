/*
 * Shows the fragment's progress dialog when given true and dismisses it when given false; nothing
 * happens in either case if getProgressDialog returns null.
 */
package com.elsavo.app.v2.productdetailsv2

import kotlin.jvm.internal.Lambda

class LoadingDialogObserver(private val fragment: HPProductDetailsV2Fragment):
    Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(loading: Boolean) {
        if (loading) fragment.getProgressDialog()?.show()
        else fragment.getProgressDialog()?.dismiss()
    }
}
