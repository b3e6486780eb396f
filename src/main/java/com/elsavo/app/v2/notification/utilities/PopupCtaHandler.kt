/*
 * Bitmap callback that chains popup image preloads: each loaded image starts loading the next
 * level's image, taken from the second CTA, with a new handler. The chain ends at the first level
 * that lacks a second CTA or an image URL.
 */
package com.elsavo.app.v2.notification.utilities

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import androidx.appcompat.app.AppCompatActivity

import com.elsavo.app.hpuikit.HPUtils
import com.elsavo.app.v2.beans.PopupModalActionData

class PopupCtaHandler(
    private val activity: AppCompatActivity,
    private val actionData: PopupModalActionData
) : (Bitmap) -> Unit {
    override fun invoke(drawable: Bitmap) {
        actionData.ctas?.getOrNull(1)?.action?.actionData?.let { data ->
            data.imageUrl?.let {
                HPUtils.loadImage(activity.applicationContext, it, 0, 0, PopupCtaHandler(activity, data))
            }
        }
    }
}
