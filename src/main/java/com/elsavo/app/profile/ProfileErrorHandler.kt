/*
 * Passes each error value, null included, straight to the profile fragment's showError.
 */
package com.elsavo.app.profile

import com.elsavo.app.v2.utilities.HPError

class ProfileErrorHandler(private val fragment: HPProfileFragment) : (HPError?) -> Unit {
    override fun invoke(it: HPError?) {
        fragment.showError(it);
    }
}
