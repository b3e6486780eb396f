/*
 * Passes each redirection request, together with the activity, to
 * RedirectionController.handleActivityAction. The handler keeps no state and adds no logic of its
 * own.
 */
package com.elsavo.app.v2.parchi

import com.elsavo.app.v2.notification.utilities.RedirectionController

internal class ParchiRedirectHandler(
    private val activity: HPParchiImageActivity
) : (RedirectionController.RedirectionRequest) -> Unit {
    override fun invoke(redirectionData: RedirectionController.RedirectionRequest) {
        RedirectionController.handleActivityAction(activity, redirectionData)
    }
}
