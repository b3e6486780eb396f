/*
 * Passes each redirection request to RedirectionController together with the tabs fragment, so the
 * controller acts in that fragment's context.
 */
package com.elsavo.app.v2.tabs

import com.elsavo.app.v2.notification.utilities.RedirectionController

class RedirectLambda(val fragment : HPTabsFragment) : (RedirectionController.RedirectionRequest) -> Unit {
    override fun invoke(it: RedirectionController.RedirectionRequest) {
        RedirectionController.handleFragmentAction(fragment, it)
    }
}
