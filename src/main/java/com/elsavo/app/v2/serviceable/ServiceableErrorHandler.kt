package com.elsavo.app.v2.serviceable

import com.elsavo.app.v2.utilities.HPError

/** Shows an error of the home view model through the fragment's error handling. */
class ServiceableErrorHandler(private val fragment: HPServiceableFragment) : (HPError?) -> Unit {
    override fun invoke(error: HPError?) {
        fragment.handleError(error)
    }
}
