/*
 * A baseline-aligned span that draws the holder's current thumbnail bitmap inline in the info
 * text.
 */
package com.zomato.android.zcommons.search.viewholders

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.style.DynamicDrawableSpan

class ThumbnailSpan(private val holder: AutoSuggestViewHolder) : DynamicDrawableSpan(DynamicDrawableSpan.ALIGN_BASELINE) {
    override fun getDrawable(): Drawable? {
        // The drawable is rebuilt from holder.thumbnail on each request and sized to the bitmap's
        // intrinsic size.
        return BitmapDrawable(holder.itemView.context.resources, holder.thumbnail).apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
    }
}
