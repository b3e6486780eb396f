/*
 * Callable that hands a nullable HPError on to the activity's handleFailure method.
 */
package com.elsavo.app.v2.parchi

import com.elsavo.app.v2.utilities.HPError

internal class ParchiFailureHandler(
    private val activity: HPParchiImageActivity
) : (HPError?) -> Unit {
    override fun invoke(error: HPError?) {
        activity.handleFailure(error)
    }
}
