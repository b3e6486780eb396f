/*
 * Forwards each error it receives to the landing activity's handleError.
 */
package com.elsavo.app.v2.parchi

import com.elsavo.app.v2.utilities.HPError

class LandingErrorHandler(private val activity: HPParchiLandingActivity) : (HPError) -> Unit {
    override fun invoke(error: HPError) {
        activity.handleError(error)
    }
}
