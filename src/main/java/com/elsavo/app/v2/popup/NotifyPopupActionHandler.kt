/*
 * Runs a notify popup's CTA when invoked. If the action has a type, it redirects with the action
 * data serialized to JSON. It then sends the CTA's payload tracking and the action's click
 * tracking. Last, it always starts the notify flow, even when there is no CTA.
 */
package com.elsavo.app.v2.popup

import com.google.gson.Gson
import com.elsavo.app.v2.beans.PopupNotifyActionData
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.notification.utilities.RedirectionController.RedirectionRequest
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.network.GsonHolder

class NotifyPopupActionHandler(
  private val actionData: PopupNotifyActionData,
  private val activity: HPNotifyActivity
) : Function0<kotlin.Unit> {

  override fun invoke() {
    actionData.cta?.action?.actionType?.let {
      // Creates the shared Gson on first use, so the non-null assertion below holds.
      if (GsonHolder.gson == null) {
        GsonHolder.gson = Gson()
      }
      val gson = GsonHolder.gson!!
      RedirectionController.handleActivityAction(activity, RedirectionRequest(it, gson.toJson(actionData.cta?.action?.actionData)))
    }
    actionData.cta?.trackingParams?.let {
      AnalyticsTracker.trackPayload(it)
    }
    actionData.cta?.action?.trackingParams?.let {
      AnalyticsTracker.trackClickEvent(it)
    }
    HPNotifyActivity.launchNotifyFlow(activity)
  }
}
