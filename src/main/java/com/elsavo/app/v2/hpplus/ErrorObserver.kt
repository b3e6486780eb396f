/*
 * Casts each incoming value to HPError and hands it to the landing activity's handleApiError.
 */
package com.elsavo.app.v2.hpplus

import com.elsavo.app.v2.utilities.HPError
import kotlin.jvm.internal.Lambda

class ErrorObserver(private val activity: HPPlusLandingActivity) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(o: Any?) {
        val hpError = o as HPError
        activity.handleApiError(hpError)
    }
}
