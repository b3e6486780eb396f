/*
 * Drawable callback that redirects to the popup's action, with its action data serialized to JSON.
 * It then starts a chain of image preloads through PopupCtaHandler.
 */
package com.elsavo.app.v2.notification.utilities

import android.graphics.drawable.Drawable

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.Gson
import com.elsavo.app.hpuikit.HPUtils
import com.elsavo.app.v2.beans.PopupModalAction
import com.elsavo.network.GsonHolder

class PopupActionHandler2(
    private val action: PopupModalAction, private val activity: AppCompatActivity
) : (Drawable) -> Unit {
    override fun invoke(drawable: Drawable) {
        if (GsonHolder.instance == null)
            GsonHolder.instance = Gson()
        RedirectionController.handleActivityAction(
            activity, RedirectionController.RedirectionRequest(
                action.actionType, GsonHolder.instance!!.toJson(action.actionData)
            )
        )

        // Runs after the redirect, so an exception here is dropped and stops only the preload.
        try {
            // Only the CTA at index 1 is followed; with fewer than two CTAs, getOrNull yields null
            // and nothing loads.
            val ctaData = action.actionData?.ctas?.getOrNull(1)?.action?.actionData

            // Preload the image of the next CTA's popup, chaining further CTAs.
            ctaData?.imageUrl?.let {
                HPUtils.loadImage(activity.applicationContext, it, 0, 0, PopupCtaHandler(activity, ctaData))
            }
        } catch (ex: Exception) {

        }
    }
}
