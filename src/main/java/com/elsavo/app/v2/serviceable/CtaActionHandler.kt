/*
 * Forwards a CTA action to RedirectionController for the fragment, turning the action data and
 * tracking parameters into JSON with the shared Gson instance and passing an empty array of extra
 * arguments.
 */
package com.elsavo.app.v2.serviceable

import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.network.GsonHolder

/** Hands a CTA action to [RedirectionController] for the fragment. */
internal class CtaActionHandler(
    private val fragment: HPServiceableFragment
) : Function1<CTAAction, Unit> {
    override fun invoke(ctaAction: CTAAction) {
        RedirectionController.handleFragmentAction(
            fragment,
            RedirectionController.RedirectionRequest(
                ctaAction.actionType,
                GsonHolder.getGson().toJson(ctaAction.actionData), emptyArray<Any>(), GsonHolder.getGson().toJson(ctaAction.trackingParams))
        )
    }
}
