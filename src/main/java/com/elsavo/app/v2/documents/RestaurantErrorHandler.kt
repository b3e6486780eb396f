package com.elsavo.app.v2.documents

import com.elsavo.app.v2.utilities.HPError
import kotlin.jvm.internal.Lambda

/**
 * HpRestaurantSetupActivity :: forwards errors to the activity's error handling.
 */
class RestaurantErrorHandler(private val activity: HpRestaurantSetupActivity) : Lambda<Unit>(1), (HPError?) -> Unit {
    override fun invoke(it: HPError?) {
        // Null errors are forwarded too, and the activity decides how to treat them.
        activity.handleError(it)
    }
}
