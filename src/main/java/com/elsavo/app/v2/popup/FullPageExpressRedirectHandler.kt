/*
 * Forwards each redirection request unchanged to RedirectionController.handleActivityAction, with
 * the full-page express activity as the activity argument.
 */
package com.elsavo.app.v2.popup

import com.elsavo.app.v2.notification.utilities.RedirectionController

internal class FullPageExpressRedirectHandler(
    private val activity: HPFullPageExpressActivity
) : (RedirectionController.RedirectionRequest) -> Unit {
    override fun invoke(requestItem: RedirectionController.RedirectionRequest) {
        RedirectionController.handleActivityAction(activity, requestItem)
    }
}
