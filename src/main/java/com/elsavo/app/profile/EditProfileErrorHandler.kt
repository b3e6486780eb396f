/*
 * Forwards each HPError unchanged to the edit-profile fragment's own error handling.
 */
package com.elsavo.app.profile

import com.elsavo.app.v2.utilities.HPError

class EditProfileErrorHandler(private val fragment: HPEditProfileFragment) :
    Function1<HPError, Unit> {
    override fun invoke(error: HPError) {
        fragment.handleError(error)
    }
}
