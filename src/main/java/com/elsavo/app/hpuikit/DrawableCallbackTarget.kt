/*
 * Adapts a Glide bitmap load into drawable callbacks: a loaded bitmap reaches onSuccess wrapped as
 * a BitmapDrawable, and on failure onError gets Glide's error drawable or, without one, the app's
 * red error icon. Clearing does nothing, since no view is held.
 */
package com.elsavo.app.hpuikit

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

internal class DrawableCallbackTarget(
    width: Int,
    height: Int,
    private val appContext: Context,
    private val onSuccess: ((Drawable) -> Unit)?,
    private val onError: ((Drawable) -> Unit)?
) : CustomTarget<Bitmap>(width, height) {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // Building the drawable with the app resources gives it that context's display density.
        onSuccess?.invoke(BitmapDrawable(appContext.resources, resource))
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        val error = errorDrawable
            ?: ContextCompat.getDrawable(appContext, R.drawable.ic_error_red_solid)
        onError?.invoke(error!!)
    }

    override fun onLoadCleared(placeholder: Drawable?) = Unit
}
