/*
 * Passes a nullable error straight to the fragment's single-argument showError overload.
 */
package com.elsavo.app.v2.quicklinksdetail

import com.elsavo.app.v2.utilities.HPError

class ErrorHandler(
    private val fragment: HPQLDetailFragment
) : Function1<HPError?, Unit> {

    override fun invoke(data: HPError?) {
        fragment.showError(data)
    }
}
