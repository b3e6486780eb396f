package com.elsavo.app.v2.documents

import com.elsavo.app.v2.notification.utilities.RedirectionController

/**
 * Hands each redirection action to RedirectionController with this activity as the context.
 */
class FssaiRedirectionHandler(private val activity: HpFssaiDetailsActivity) :
    (RedirectionController.RedirectionAction) -> Unit {
    override fun invoke(p1: RedirectionController.RedirectionAction) {
        val callee: HpFssaiDetailsActivity = activity
        val action = p1
        RedirectionController.handleActivityAction(callee, action)
    }
}
