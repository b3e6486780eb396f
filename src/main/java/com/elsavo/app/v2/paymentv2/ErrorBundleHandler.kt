/*
 * Passes each error, together with a newly created empty Bundle, to the activity's
 * populateErrorBundle.
 */
package com.elsavo.app.v2.paymentv2

import android.os.Bundle
import com.elsavo.app.v2.utilities.HPError

class ErrorBundleHandler(private val activity: HPPaymentV2Activity) : (HPError) -> Unit {

    override fun invoke(error: HPError) {

        val errorBundle = Bundle()
        activity.populateErrorBundle(errorBundle, error)
    }
}
