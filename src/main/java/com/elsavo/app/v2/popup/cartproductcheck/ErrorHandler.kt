/*
 * Forwards each received error, null included, to the popup's own error handling.
 */
package com.elsavo.app.v2.popup.cartproductcheck

import com.elsavo.app.v2.utilities.HPError

class ErrorHandler(private val popup: HPCartProductCheckPopup) : (HPError?) -> Unit {
    override fun invoke(error: HPError?) {
        popup.handleError(error)
    }
}
