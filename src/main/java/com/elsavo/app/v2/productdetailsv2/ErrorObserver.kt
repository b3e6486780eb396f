/*
 * Forwards each HPError it receives straight to the fragment's handleError, acting as a
 * one-argument function observer.
 */
package com.elsavo.app.v2.productdetailsv2

import com.elsavo.app.v2.utilities.HPError
import kotlin.jvm.internal.Lambda

class ErrorObserver(private val fragment: HPProductDetailsV2Fragment):Lambda<Unit>(1),
    Function1<HPError, Unit> {
    override fun invoke(it: HPError) {
        fragment.handleError(it)
    }
}
