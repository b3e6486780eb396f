/*
 * Shows each error on the landing activity through showError, passing a fresh empty Bundle.
 */
package com.elsavo.app.v2.parchi

import android.os.Bundle
import com.elsavo.app.v2.utilities.HPError

class LandingErrorReporter(private val activity: HPParchiLandingActivity) : (HPError) -> Unit {
    override fun invoke(error: HPError) {
        activity.showError(Bundle(), error)
    }
}
