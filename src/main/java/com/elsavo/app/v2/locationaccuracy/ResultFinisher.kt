/*
 * Sets the map location activity's result to RESULT_OK and finishes it on every call.
 */
package com.elsavo.app.v2.locationaccuracy

import android.app.Activity

class ResultFinisher(private val activity: HpMapLocationActivity) : (Boolean) -> Unit {
    override fun invoke(isSuccessEvent: Boolean) {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
