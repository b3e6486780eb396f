/*
 * Passes each HPError to the fragment's showError, together with a new empty Bundle, acting as a
 * one-argument function observer.
 */
package com.elsavo.app.v2.productdetailsv2

import android.os.Bundle
import com.elsavo.app.v2.utilities.HPError
import kotlin.jvm.internal.Lambda

class ErrorReportObserver(private val fragment: HPProductDetailsV2Fragment):Lambda<Unit>(1),
    Function1<HPError, Unit> {
    override fun invoke(hpError: HPError) {
        fragment.showError(Bundle(), hpError)
    }
}
