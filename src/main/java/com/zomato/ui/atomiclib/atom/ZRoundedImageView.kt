package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import com.zomato.sushilib.atoms.imageviews.SushiRoundedImageView
import com.zomato.ui.atomiclib.AtomicStyleable

/**
 * Rounded image view that can keep an aspect ratio, deriving the height from
 * the measured width (or the width from the measured height).
 */

open class ZRoundedImageView @JvmOverloads constructor(
        ctx: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0)
    : SushiRoundedImageView(ctx, attrs, defStyleAttr, defStyleRes) {

    companion object {
        const val ASPECT_RATIO_NONE = -1f
    }

    /**
     * Width divided by height. ASPECT_RATIO_NONE keeps the normal measurement. Each change
     * requests a new layout.
     */
    var aspectRatio = ASPECT_RATIO_NONE
        set(value) {
            field = value
            requestLayout()
        }

    /**
     * Same as assigning [aspectRatio]; callers set the ratio through this call.
     */
    @JvmName("applyAspectRatio")
    fun setAspectRatio(ratio: Float) {
        aspectRatio = ratio
    }

    /**
     * The corner radius in px last assigned here; assigning it rounds the corners as
     * [setCornerRadius] does.
     */
    var cornerRadius: Float = 0f
        set(value) {
            field = value
            setCornerRadius(value)
        }

    /**
     * Rounds all four corners by [radius] px, clipping the image to the rounded outline.
     */
    @JvmName("applyCornerRadius")
    fun setCornerRadius(radius: Float) {
        outlineProvider = object : android.view.ViewOutlineProvider() {
            override fun getOutline(view: android.view.View, outline: android.graphics.Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
        clipToOutline = true
    }

    init {
        val obtainStyledAttributes = context.theme.obtainStyledAttributes(attrs,
            AtomicStyleable.ZRoundedImageView, defStyleAttr, defStyleRes)
        aspectRatio = obtainStyledAttributes.getFloat(
            0,
            ASPECT_RATIO_NONE
        )
        obtainStyledAttributes.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (aspectRatio == ASPECT_RATIO_NONE) {
            return
        }
        var witdh = measuredWidth
        var height = measuredHeight
        // With both sides zero there is nothing to derive the other side from.
        if (witdh == 0 && height == 0) {
            return
        }
        // A positive width wins. For example, width 300 with ratio 1.5 gives height 200. Otherwise
        // the width comes from the height.
        if (witdh > 0) {
            height = (witdh / aspectRatio).toInt()
        } else {
            witdh = (height * aspectRatio).toInt()
        }
        setMeasuredDimension(witdh, height)
    }

}
