/*
 * Image-load callback that ignores the bitmap and, once it arrives, asks the redirection
 * controller to open the stored screen with the stored parameter string.
 */
package com.elsavo.app.v2.notification.utilities

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import androidx.appcompat.app.AppCompatActivity

class ImageLoadRedirect(
    private val screenName: String,
    private val params: String,
    private val activity: AppCompatActivity
) : (Bitmap) -> Unit {
    override fun invoke(drawable: Bitmap) {
        RedirectionController.handleActivityAction(activity, RedirectionController.RedirectionRequest(screenName, params))
    }
}
