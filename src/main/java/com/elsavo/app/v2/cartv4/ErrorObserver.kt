/*
 * Forwards each error, or null, to the cart activity's showError.
 */
package com.elsavo.app.v2.cartv4

import com.elsavo.app.v2.utilities.HPError

class ErrorObserver(
    private val activity: HPCartActivityV4,
) : Function1<HPError?, Unit> {
    override fun invoke(e: HPError?) {
        activity.showError(e)
    }
}
