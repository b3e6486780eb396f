/*
 * Forwards each error value, null included, unchanged to
 * HpRestPersonalDetailsActivity.handleError.
 */
package com.elsavo.app.v2.documents

import com.elsavo.app.v2.utilities.HPError

class RestPersonalErrorObserver(private val activity: HpRestPersonalDetailsActivity) :
    (HPError?) -> Unit {
    override fun invoke(p1: HPError?) {
        val actualValue = p1
        activity.handleError(actualValue)
    }
}
