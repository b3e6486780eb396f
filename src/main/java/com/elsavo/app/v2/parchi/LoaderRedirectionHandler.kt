/*
 * Hands each redirection request to RedirectionController with the loader activity, then closes
 * the activity only when the action type is SMART_LIST.
 */
package com.elsavo.app.v2.parchi

import com.elsavo.app.v2.notification.utilities.RedirectionController

class LoaderRedirectionHandler(
    val activity: HPParchiLoaderActivity,
) : Function1<RedirectionController.RedirectionRequest, Unit> {
    override fun invoke(request: RedirectionController.RedirectionRequest) {
        RedirectionController.handleActivityAction(activity, request)
        if (request.actionType == "SMART_LIST") {
            activity.finish()
        }
    }

}
