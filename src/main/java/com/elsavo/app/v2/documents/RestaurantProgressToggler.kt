/*
 * Maps a nullable loading flag onto the restaurant setup activity's progress dialog.
 */
package com.elsavo.app.v2.documents

import kotlin.jvm.internal.Lambda

/**
 * HpRestaurantSetupActivity :: shows or dismisses the progress dialog.
 */
class RestaurantProgressToggler(private val activity: HpRestaurantSetupActivity) : Lambda<Unit>(1), (Boolean?) -> Unit {
    override fun invoke(it: Boolean?) {
        // Only true shows the dialog; both false and null dismiss it.
        if (it == true) {
            activity.progressDialog.show()
        } else {
            activity.progressDialog.dismiss()
        }
    }
}
