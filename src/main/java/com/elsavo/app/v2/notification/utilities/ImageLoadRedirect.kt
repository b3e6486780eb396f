package com.elsavo.app.v2.notification.utilities

import android.graphics.drawable.Drawable

import androidx.appcompat.app.AppCompatActivity

/**
 * Ignores the loaded drawable and uses the image load only as a trigger to redirect once it
 * finishes.
 */
class ImageLoadRedirect(
    private val screenName: String,
    private val params: String,
    private val activity: AppCompatActivity
) : (Drawable) -> Unit {
    override fun invoke(drawable: Drawable) {
        RedirectionController.handleActivityAction(activity, RedirectionController.RedirectionRequest(screenName, params))
    }
}
