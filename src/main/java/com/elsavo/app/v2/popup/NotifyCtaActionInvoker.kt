/*
 * Runs a notify popup's call-to-action: it redirects when an action type is present, sends both
 * tracking payloads when present, and then restarts the activity's notify flow.
 */
package com.elsavo.app.v2.popup

import com.elsavo.app.v2.beans.PopupNotifyActionDataT2
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.notification.utilities.RedirectionController.RedirectionRequest
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.network.GsonHolder

class NotifyCtaActionInvoker(val data: PopupNotifyActionDataT2, val activity: HPNotifyT2Activity): () -> Unit {
    override fun invoke() {
        val cta = data.cta
        val actionType = cta?.action?.actionType
        if (actionType != null) {
            // The action data is serialised to JSON with the shared Gson instance before it is
            // handed to the redirection controller.
            val redirectionAction = RedirectionRequest(actionType, GsonHolder.gson.toJson(data.cta?.action?.actionData))
            RedirectionController.handleActivityAction(activity, redirectionAction)
        }
        // Tracking runs even when there is no action type and no redirect happens.
        data.cta?.trackingParams?.let(AnalyticsTracker::trackPayload)
        data.cta?.action?.trackingParams?.let(AnalyticsTracker::trackClickEvent)

        // Runs last in every case, even when cta is null.
        activity.launchNotifyT2Flow()
    }
}
