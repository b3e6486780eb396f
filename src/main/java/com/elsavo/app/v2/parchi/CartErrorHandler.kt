/*
 * Forwards each error it receives to the cart activity's handleError.
 */
package com.elsavo.app.v2.parchi

import com.elsavo.app.v2.utilities.HPError

class CartErrorHandler(private val activity: HPParchiCartActivity) : (HPError) -> Unit {
    override fun invoke(error: HPError) {
        activity.handleError(error)
    }
}
