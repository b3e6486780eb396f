/*
 * Passes each redirection request to RedirectionController together with the edit-profile
 * fragment, so the controller acts in that fragment's context.
 */
package com.elsavo.app.profile

import com.elsavo.app.v2.notification.utilities.RedirectionController

class EditProfileRedirectHandler(private val fragment: HPEditProfileFragment) :
    Function1<RedirectionController.RedirectionRequest, Unit> {
    override fun invoke(action: RedirectionController.RedirectionRequest) {
        RedirectionController.handleFragmentAction(fragment, action)
    }
}
