/*
 * Forwards each HPError to the cart activity's single-argument showError call.
 */
package com.elsavo.app.v2.cartv2

import com.elsavo.app.v2.utilities.HPError

internal class CartErrorLambda(val activity: HPCartActivityV3): (HPError) -> Unit{
    override fun invoke(it: HPError) {
        activity.apply {
            showError(it)
        }
    }

}
