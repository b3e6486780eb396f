/*
 * Shows each HPError on the cart activity through showError, along with a fresh, empty Bundle.
 */
package com.elsavo.app.v2.cartv2

import android.os.Bundle
import com.elsavo.app.v2.utilities.HPError

internal class CartErrorBundleLambda(val activity: HPCartActivityV3): (HPError) -> Unit{
    override fun invoke(it: HPError) {
        activity.apply {
            showError(Bundle(), it)
        }
    }

}
