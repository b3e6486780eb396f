package com.zomato.sushilib.molecules.tags

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import com.application.services.partner.R
import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * A short label on a rounded, filled background. The type and size pick the tag's style; the
 * colour fills its background.
 */
open class SushiTag @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : SushiTextView(context, attrs, defStyleAttr, defStyleRes) {

    private var currentTagColor: Int = 0

    /**
     * The background colour last set; 0 before any.
     */
    val tagColor: Int
        get() = currentTagColor

    var tagType: Int? = null
        private set

    var tagSize: Int? = null
        private set

    open fun setTagColor(color: Int) {
        currentTagColor = color
        val drawable = (background as? GradientDrawable) ?: GradientDrawable()
        drawable.setColor(color)
        background = drawable
    }

    /**
     * Draws a thin border of [color] around the tag's background.
     */
    open fun setBorderColor(color: Int) {
        val drawable = (background as? GradientDrawable) ?: GradientDrawable().also { it.setColor(currentTagColor) }
        drawable.setStroke(resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico), color)
        background = drawable
    }


    open fun setTagType(type: Int?) {
        tagType = type
    }

    open fun setTagSize(size: Int?) {
        tagSize = size
    }
}
