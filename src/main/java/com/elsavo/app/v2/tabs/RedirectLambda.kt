package com.elsavo.app.v2.tabs

import com.elsavo.app.v2.notification.utilities.RedirectionController

class RedirectLambda(val fragment : HPTabsFragment) : (RedirectionController.RedirectionAction) -> Unit {
    override fun invoke(it: RedirectionController.RedirectionAction) {
        // Every action goes to the shared controller with this fragment as its host.
        RedirectionController.handleFragmentAction(fragment, it)
    }
}
