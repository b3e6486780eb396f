/*
 * Callback for a popup CTA that builds a redirection request from the CTA action, with its data
 * and tracking params serialised to JSON. The redirection controller then acts on the activity,
 * after which the popup is dismissed and the activity finished.
 */
package com.elsavo.app.v2.popup

import com.google.gson.Gson
import com.elsavo.app.hpuikit.HPBasePopup
import com.elsavo.app.v2.beans.PopupBaseActionData
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.network.GsonHolder
import kotlin.jvm.internal.Ref

class PopupCtaRedirectAction(
    private val data: PopupBaseActionData,
    private val activity: HPBasePopupActivity,
    private val popupRef: Ref.ObjectRef<HPBasePopup?>
) : () -> Unit {
    override fun invoke() {

        // With no CTA or action it returns at once, so the popup stays open.
        val action = data.cta?.action ?: return

        // Creates the shared Gson instance on first use.
        if (GsonHolder.gson == null) GsonHolder.gson = Gson()

        val redirectionAction =
            RedirectionController.RedirectionRequest(
                action.actionType,
                GsonHolder.gson!!.toJson(action.actionData),
                GsonHolder.gson!!.toJson(action.trackingParams)
            )

        RedirectionController.handleActivityAction(
            activity,
            redirectionAction
        )

        // Dismiss and finish run only after the redirect has been handed off.
        popupRef.element?.dismiss()
        HPBasePopupActivity.finishPopup(activity)

    }
}
