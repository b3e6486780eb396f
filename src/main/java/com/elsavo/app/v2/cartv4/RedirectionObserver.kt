/*
 * Hands each redirection request to the redirection controller, with the cart activity as the
 * context that carries out the navigation.
 */
package com.elsavo.app.v2.cartv4

import com.elsavo.app.v2.notification.utilities.RedirectionController

class RedirectionObserver(
    private val activity: HPCartActivityV4,
) : Function1<RedirectionController.RedirectionRequest, Unit> {
    override fun invoke(redirectionData: RedirectionController.RedirectionRequest) {
        RedirectionController.handleActivityAction(activity, redirectionData)
    }
}
