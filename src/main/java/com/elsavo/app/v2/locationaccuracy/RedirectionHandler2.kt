package com.elsavo.app.v2.locationaccuracy

import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.notification.utilities.RedirectionController.RedirectionAction

/**
 * Hands each redirection action to the shared controller for this activity.
 */
class RedirectionHandler2(private val activity: HpMapLocationActivity) : (RedirectionAction) -> Unit {
    override fun invoke(action: RedirectionAction) {
        RedirectionController.handleActivityAction(activity, action)
    }
}
