/*
 * Forwards each emitted error, null included, to the map location activity's showError.
 */
package com.elsavo.app.v2.locationaccuracy

import com.elsavo.app.v2.utilities.HPError

class ActivityErrorHandler(private val activity: HpMapLocationActivity) : (HPError?) -> Unit {
    override fun invoke(error: HPError?) {
        activity.showError(error)
    }
}
