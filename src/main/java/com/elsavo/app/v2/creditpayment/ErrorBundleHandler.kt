/*
 * Passes each HPError, with a new empty Bundle, to the fragment's handleErrorBundle.
 */
package com.elsavo.app.v2.creditpayment

import android.os.Bundle
import com.elsavo.app.v2.utilities.HPError

class ErrorBundleHandler(val fragment: HPCreditPaymentFragment) : (HPError) -> Unit {
    override fun invoke(error: HPError) {
        val errorBundle = Bundle()
        fragment.handleErrorBundle(errorBundle, error)
    }
}
