/*
 * Shows the activity's progress dialog when passed true and dismisses it when passed false.
 */
package com.elsavo.app.v2.documents

import kotlin.jvm.internal.Lambda

class PanDetailsProgressHandler(private val activity: HpPanDetailsActivity) :
    Lambda<Unit>(1), Function1<Boolean, Unit> {

    override fun invoke(loading: Boolean) {
        if (loading) activity.getProgressDialog().show()
        else activity.getProgressDialog().dismiss()
    }
}
