/*
 * Maps a nullable loading flag onto the GST details activity's progress dialog.
 */
package com.elsavo.app.v2.documents

import kotlin.jvm.internal.Lambda

/**
 * HpGstDetailsActivity :: shows or dismisses the progress dialog.
 */
class GstProgressToggler(private val activity: HpGstDetailsActivity) : Lambda<Unit>(1), (Boolean?) -> Unit {
    override fun invoke(it: Boolean?) {
        // Only true shows the dialog; false and null both dismiss it.
        if (it == true) {
            activity.progressDialog.show()
        } else {
            activity.progressDialog.dismiss()
        }
    }
}
