/*
 * Hands each redirection request to RedirectionController for the cart activity.
 */
package com.elsavo.app.v2.parchi

import com.elsavo.app.v2.notification.utilities.RedirectionController

class CartRedirectionHandler(private val activity: HPParchiCartActivity) :
    (RedirectionController.RedirectionRequest) -> Unit {
    override fun invoke(data: RedirectionController.RedirectionRequest) {
        RedirectionController.handleActivityAction(activity, data)
        // A CART action also closes this activity after the redirection is handled.
        if (data.actionType == "CART") {
            activity.finish()
        }
    }
}
