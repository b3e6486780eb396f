/*
 * Hands each redirection request to RedirectionController for the landing activity; unlike the
 * cart handler, no action type closes the activity.
 */
package com.elsavo.app.v2.parchi

import com.elsavo.app.v2.notification.utilities.RedirectionController

class LandingRedirectionHandler(private val activity: HPParchiLandingActivity) :
    (RedirectionController.RedirectionRequest) -> Unit {
    override fun invoke(data: RedirectionController.RedirectionRequest) {
        RedirectionController.handleActivityAction(activity, data)
    }
}
