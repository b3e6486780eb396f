/*
 * Runs a popup's CTA by serialising the action's data and tracking params to JSON with the shared
 * Gson instance and handing them to RedirectionController. It then dismisses the popup held in the
 * shared reference and finishes the activity.
 */
package com.elsavo.app.v2.popup

import com.elsavo.app.hpuikit.HPBasePopup
import com.elsavo.app.v2.beans.PopupBaseActionData
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.network.GsonHolder
import kotlin.jvm.internal.Ref

internal class PopupCtaActionHandler(
    private val data: PopupBaseActionData,
    private val activity: HPBasePopupActivity,
    private val popupRef: Ref.ObjectRef<HPBasePopup?>
) : () -> Unit {

    override fun invoke() {
        val cta = data.popupActionCTA
        // With no CTA or no action this returns early, so the popup stays open and the activity
        // keeps running.
        val action = cta?.action ?: return
        val type = action.actionType
        val json = GsonHolder.getGsonInstance().toJson(action.actionData)
        val tracking = GsonHolder.getGsonInstance().toJson(action.trackingParams)
        RedirectionController.handleActivityAction(
            activity,
            RedirectionController.RedirectionRequest(type, json, arrayOf(tracking))
        )
        popupRef.element?.dismiss()
        HPBasePopupActivity.finishActivity(activity)
    }
}
