/*
 * Casts each incoming value to a RedirectionRequest and lets RedirectionController carry it out
 * against the landing activity.
 */
package com.elsavo.app.v2.hpplus

import com.elsavo.app.v2.notification.utilities.RedirectionController
import kotlin.jvm.internal.Lambda

class RedirectionObserver(private val activity: HPPlusLandingActivity) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(o: Any?) {
        val redirectionData = o as RedirectionController.RedirectionRequest
        RedirectionController.handleActivityAction(activity, redirectionData)
    }
}
