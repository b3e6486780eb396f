/*
 * Bitmap callback that sequences two image loads. When the first image arrives it is ignored and
 * the stored URL is loaded; only that second image's arrival triggers the bottom popup redirect
 * through BottomPopupRedirect.
 */
package com.elsavo.app.v2.notification.utilities

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import androidx.appcompat.app.AppCompatActivity

import com.elsavo.app.hpuikit.HPUtils

class PopupImageLoader(
    private val context: Context,
    private val url: String,
    private val payload: PopupActionHandler.PopupAction.BottomPopupT2Action,
    private val activity: AppCompatActivity
) : (Bitmap) -> Unit {
    override fun invoke(drawable: Bitmap) {
        HPUtils.loadImage(context, url, 0, 0, BottomPopupRedirect(payload, activity))
    }
}
