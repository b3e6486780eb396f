/*
 * Casts each incoming value to HPError and passes it, with a new empty Bundle, to the landing
 * activity's showErrorView.
 */
package com.elsavo.app.v2.hpplus

import android.os.Bundle
import com.elsavo.app.v2.utilities.HPError
import kotlin.jvm.internal.Lambda

class ErrorBundleHandler(private val activity: HPPlusLandingActivity) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(o: Any?) {
        val error = o as HPError
        val bundle = Bundle()
        activity.showErrorView(bundle, error)
    }
}
