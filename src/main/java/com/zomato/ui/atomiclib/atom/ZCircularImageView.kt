/*
 * Circular image view that can hold a width-to-height ratio while measuring. While aspectRatio
 * stays at its -1 default, measurement is left entirely to the superclass. setAspectRatio stores a
 * ratio and requests a new layout so that onMeasure applies it.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import com.zomato.sushilib.atoms.imageviews.SushiCircleImageView

class ZCircularImageView : SushiCircleImageView {
    constructor(ctx: Context) : this(ctx, null, 0, 0)
    constructor(ctx: Context, set: AttributeSet?) : this(ctx, set, 0, 0)
    constructor(ctx: Context, set: AttributeSet?, defStyleAttr: Int) :
        this(ctx, set, defStyleAttr, 0)

    constructor(ctx: Context, set: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
        super(ctx, set, defStyleAttr, defStyleRes)

    private var aspectRatio: Float = -1f

    fun getAspectRatio(): Float {
        return aspectRatio
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        @Suppress("SENSELESS_COMPARISON")
        if (aspectRatio == -1f) {
            return
        }

        var newWidth = measuredWidth
        var newHeight = measuredHeight
        val hasWidth = newWidth > 0
        val hasHeight = newHeight > 0
        if (!hasWidth && !hasHeight) {
            return
        }

        // Width drives the height whenever a width is known. For example, width 300 with ratio 1.5
        // gives height 200, and height 200 with no width gives width 300.
        if (hasWidth) {
            newHeight = (newWidth / aspectRatio).toInt()
        } else {
            newWidth = (newHeight * aspectRatio).toInt()
        }

        setMeasuredDimension(newWidth, newHeight)
    }

    fun setAspectRatio(value: Float) {
        aspectRatio = value
        requestLayout()
    }

    companion object {
    }
}
