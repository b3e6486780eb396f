/*
 * Image-load callback that discards the delivered bitmap and passes the stored screen name and
 * parameter string, unchanged, to the redirection controller for the activity.
 */
package com.elsavo.app.v2.notification.utilities

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import androidx.appcompat.app.AppCompatActivity

class ImageLoadSelfRedirect(
    private val screenName: String,
    private val params: String,
    private val activity: AppCompatActivity
) : (Bitmap) -> Unit {

    override fun invoke(drawable: Bitmap) {
        RedirectionController.handleActivityAction(
            activity, RedirectionController.RedirectionRequest(screenName, params)
        )
    }
}
