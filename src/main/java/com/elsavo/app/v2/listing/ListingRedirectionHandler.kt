/*
 * Routes each redirection request to RedirectionController, passing the listing fragment as the
 * host for the action.
 */
package com.elsavo.app.v2.listing

import com.elsavo.app.v2.notification.utilities.RedirectionController

class ListingRedirectionHandler(private val fragment: HPListingFragment) :
    (RedirectionController.RedirectionRequest) -> Unit {

    override fun invoke(action: RedirectionController.RedirectionRequest) {
        RedirectionController.handleFragmentAction(fragment, action)
    }
}
