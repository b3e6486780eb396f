package com.elsavo.app.v2.documents

import com.elsavo.app.v2.utilities.HPError
import kotlin.jvm.internal.Lambda

/**
 * HpGstDetailsActivity :: forwards errors to the activity's error handling.
 */
class GstErrorHandler(private val activity: HpGstDetailsActivity) : Lambda<Unit>(1), (HPError?) -> Unit {
    override fun invoke(it: HPError?) {
        // A null error is forwarded as it is.
        activity.handleError(it)
    }
}
