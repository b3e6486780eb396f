/*
 * Hands each redirection request to RedirectionController.handleActivityAction, with
 * HpFssaiDetailsActivity as the activity to act on.
 */
package com.elsavo.app.v2.documents

import com.elsavo.app.v2.notification.utilities.RedirectionController

class FssaiRedirectionHandler(private val activity: HpFssaiDetailsActivity) :
    (RedirectionController.RedirectionRequest) -> Unit {
    override fun invoke(p1: RedirectionController.RedirectionRequest) {
        val callee: HpFssaiDetailsActivity = activity
        val action = p1
        RedirectionController.handleActivityAction(callee, action)
    }
}
