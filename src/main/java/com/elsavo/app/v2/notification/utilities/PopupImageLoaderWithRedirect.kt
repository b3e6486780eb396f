/*
 * Bitmap callback that waits for one image, then loads a second image from the stored URL. When
 * that one arrives, SerializedPopupRedirect routes the status popup action and passes along the
 * optional action callback.
 */
package com.elsavo.app.v2.notification.utilities

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import androidx.appcompat.app.AppCompatActivity

import com.elsavo.app.hpuikit.HPUtils

class PopupImageLoaderWithRedirect(
    private val context: Context,
    private val url: String,
    private val payload: PopupActionHandler.PopupAction.StatusPopupAction,
    private val callback: RedirectionController.ActionCallback?,
    private val activity: AppCompatActivity
) : (Bitmap) -> Unit {

    override fun invoke(drawable: Bitmap) {
        HPUtils.loadImage(context, url, 0, 0, SerializedPopupRedirect(activity, payload, callback))
    }
}
