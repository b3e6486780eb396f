/*
 * Glide target that puts a loaded resource into the view holder's image view. A BitmapDrawable is
 * scaled to the current data's indexValue as width and maxItems as height only when both are
 * positive and the bitmap exceeds either one. That path also hides the gradient view and returns.
 * Every other case sets the resource as a drawable unchanged.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type70

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Scales a loaded bitmap to the dimensions configured on the current data when it exceeds them.
 */
class ImageScaleTarget(private val viewHolder: ImageTextSnippetType70View) :
    CustomTarget<Any>() {
    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onResourceReady(resource: Any, transition: Transition<in Any>?) {
        if (resource is BitmapDrawable) {
            val bitmap = resource.bitmap
            if (bitmap != null && (viewHolder.currentData?.indexValue ?: 0) > 0) {
                // Example: indexValue 200, maxItems 100 and a 300x80 bitmap. The width 300 exceeds
                // 200, so the bitmap becomes 200x100 and its height stretches from 80.
                if ((viewHolder.currentData?.maxItems ?: 0) > 0 &&
                    (
                        (bitmap?.height ?: 0) > (viewHolder.currentData?.maxItems ?: 0) || (
                            bitmap?.width ?: 0
                            ) > (viewHolder.currentData?.indexValue ?: 0)
                        )
                ) {
                    // The target size ignores the aspect ratio, and false turns off filtering. The
                    // elvis fallbacks cannot apply here because both limits were already found
                    // positive.
                    val scaledBitmap = Bitmap.createScaledBitmap(
                        bitmap,
                        viewHolder.currentData?.indexValue ?: bitmap.width,
                        viewHolder.currentData?.maxItems ?: bitmap.height,
                        false
                    )
                    viewHolder.image.setImageBitmap(scaledBitmap)
                    viewHolder.gradientView.visibility = View.GONE
                    return
                }
            }
        }
        // Non-bitmap drawables, missing or non-positive limits, and bitmaps within both limits end
        // up here. The gradient view's visibility is left as it was.
        viewHolder.image.setImageDrawable(resource as Drawable)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {}
}
