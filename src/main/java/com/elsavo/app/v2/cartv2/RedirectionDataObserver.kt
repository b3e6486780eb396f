/*
 * Forwards every redirection request it receives to RedirectionController, with the cart activity
 * as the context that performs the redirect.
 */
package com.elsavo.app.v2.cartv2

import com.elsavo.app.v2.notification.utilities.RedirectionController

class RedirectionDataObserver(
    val activity: HPCartActivityV3
) : Function1<RedirectionController.RedirectionRequest, kotlin.Unit> {

    override operator fun invoke(redirectionData: RedirectionController.RedirectionRequest) {
        RedirectionController.redirect(
            activity,
            redirectionData
        )
    }
}
