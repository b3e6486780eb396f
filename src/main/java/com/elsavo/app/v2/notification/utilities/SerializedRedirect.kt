/*
 * No-argument callback, not tied to an image load, that redirects to the popup action: its type
 * goes as is, its base action data is serialized to JSON, and the optional callback is passed
 * through.
 */
package com.elsavo.app.v2.notification.utilities

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.Gson
import com.elsavo.network.GsonHolder

class SerializedRedirect(
    private val activity: AppCompatActivity,
    private val payload: PopupActionHandler.PopupAction.BasePopupAction,
    private val callback: RedirectionController.ActionCallback?
) : () -> Unit {

    override fun invoke() {
        // Creates the shared Gson lazily, so the !! below holds.
        if (GsonHolder.instance == null)
            GsonHolder.instance = Gson()
        RedirectionController.handleActivityAction(
            activity,
            RedirectionController.RedirectionRequest(
                payload.actionType,
                GsonHolder.instance!!.toJson(payload.baseActionData),
                actionCallback = callback
            )
        )
    }
}
