/*
 * Shows each error on the cart activity through showError, passing a fresh empty Bundle.
 */
package com.elsavo.app.v2.parchi

import android.os.Bundle
import com.elsavo.app.v2.utilities.HPError

class CartErrorReporter(private val activity: HPParchiCartActivity) : (HPError) -> Unit {
    override fun invoke(error: HPError) {
        activity.showError(Bundle(), error)
    }
}
