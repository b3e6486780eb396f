/*
 * Bitmap callback that discards the arriving image and redirects to the status popup: the action
 * type goes as is, the status action data is serialized to JSON, and the optional callback is
 * attached.
 */
package com.elsavo.app.v2.notification.utilities

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.Gson
import com.elsavo.network.GsonHolder

class SerializedPopupRedirect(
    private val activity: AppCompatActivity,
    private val payload: PopupActionHandler.PopupAction.StatusPopupAction,
    private val callback: RedirectionController.ActionCallback?
) : (Bitmap) -> Unit {

    override fun invoke(drawable: Bitmap) {
        // Creates the shared Gson on first use, so the !! below holds.
        if (GsonHolder.instance == null)
            GsonHolder.instance = Gson()
        RedirectionController.handleActivityAction(
        activity,
        RedirectionController.RedirectionRequest(
            payload.actionType,
            GsonHolder.instance!!.toJson(payload.statusActionData),
            actionCallback = callback
        )
    )
    }
}
