/*
 * Forwards an error, possibly null, to the fragment's showError along with a fresh empty Bundle on
 * each call.
 */
package com.elsavo.app.v2.quicklinksdetail

import android.os.Bundle
import com.elsavo.app.v2.utilities.HPError

class ErrorBundleHandler(
    private val fragment: HPQLDetailFragment
) : Function1<HPError?, Unit> {

    override fun invoke(data: HPError?) {
        val bundle = Bundle()
        fragment.showError(bundle, data)
    }
}
