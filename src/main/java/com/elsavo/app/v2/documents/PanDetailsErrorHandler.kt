/*
 * Forwards each error from the PAN details flow unchanged to the activity's handleError method.
 */
package com.elsavo.app.v2.documents

import com.elsavo.app.v2.utilities.HPError
import kotlin.jvm.internal.Lambda

class PanDetailsErrorHandler(private val activity: HpPanDetailsActivity) :
    Lambda<Unit>(1), Function1<HPError, Unit> {

    override fun invoke(error: HPError) {
        activity.handleError(error)
    }
}
