/*
 * Passes each redirection request to RedirectionController, with the location-check activity as
 * the host that carries out the requested navigation.
 */
package com.elsavo.app.v2.locationaccuracy

import com.elsavo.app.v2.notification.utilities.RedirectionController
import kotlin.jvm.internal.Lambda

class RedirectionObserver(private val activity: HpCurrentLocationCheckActivity) : Lambda<Unit>(1), Function1<RedirectionController.RedirectionRequest, Unit> {
    override fun invoke(value: RedirectionController.RedirectionRequest) {
        RedirectionController.handleActivityAction(activity, value)
    }
}
