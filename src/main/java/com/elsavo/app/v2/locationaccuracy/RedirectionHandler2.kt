/*
 * Hands each emitted redirection request, with the map location activity, to
 * RedirectionController's activity action handling.
 */
package com.elsavo.app.v2.locationaccuracy

import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.notification.utilities.RedirectionController.RedirectionRequest

class RedirectionHandler2(private val activity: HpMapLocationActivity) : (RedirectionRequest) -> Unit {
    override fun invoke(action: RedirectionRequest) {
        RedirectionController.handleActivityAction(activity, action)
    }
}
