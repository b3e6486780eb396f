/*
 * Passes each error value, null included, straight to the fragment's handleError.
 */
package com.elsavo.app.profilev2

import com.elsavo.app.v2.utilities.HPError

class ErrorObserver2(val fragment: HPValidateOTPFragment) : (HPError?) -> Unit {
    override fun invoke(value: HPError?) {
        fragment.handleError(value)
    }
}
