package com.zomato.sushilib.molecules.tags

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import com.zomato.sushilib.atoms.textviews.SushiIconTextView

/**
 * An icon-font glyph centred on a round background. The background is an oval GradientDrawable,
 * so subclasses can set its fill and stroke.
 */
open class SushiCircleIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : SushiIconTextView(context, attrs, defStyleAttr, defStyleRes) {

    init {
        gravity = Gravity.CENTER
        background = GradientDrawable().apply { shape = GradientDrawable.OVAL }
    }
}
