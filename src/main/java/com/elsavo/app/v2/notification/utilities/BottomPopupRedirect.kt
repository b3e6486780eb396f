/*
 * Image-load callback that ignores the bitmap and, once it arrives, opens the bottom popup: the
 * popup's data is serialized to JSON and routed as action type BOTTOM_POPUP_T2.
 */
package com.elsavo.app.v2.notification.utilities

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.Gson
import com.elsavo.network.GsonHolder

class BottomPopupRedirect(
    private val payload: PopupActionHandler.PopupAction.BottomPopupT2Action,
    private val activity: AppCompatActivity
) : (Bitmap) -> Unit {
    override fun invoke(drawable: Bitmap) {
        // Creates the shared Gson on first use, so the !! below holds.
        if (GsonHolder.instance == null)
            GsonHolder.instance = Gson()
        RedirectionController.handleActivityAction(
            activity,
            RedirectionController.RedirectionRequest(
                "BOTTOM_POPUP_T2",
                GsonHolder.instance!!.toJson(payload.data)
            )
        )
    }
}
