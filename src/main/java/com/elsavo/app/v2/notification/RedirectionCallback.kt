/*
 * Adapts the activity into a function value that forwards each redirection request to
 * RedirectionController.handleActivityAction.
 */
package com.elsavo.app.v2.notification

import com.elsavo.app.v2.notification.utilities.RedirectionController

class RedirectionCallback(
    private val activity: HPNotificationActivity,
) : (RedirectionController.RedirectionRequest) -> Unit {
    override fun invoke(value: RedirectionController.RedirectionRequest) {
        RedirectionController.handleActivityAction(activity, value)
    }
}
