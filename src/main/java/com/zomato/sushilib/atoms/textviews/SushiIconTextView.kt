package com.zomato.sushilib.atoms.textviews

import android.content.Context
import android.util.AttributeSet

/**
 * Text view that shows icon-font glyphs.
 */
open class SushiIconTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : SushiTextView(context, attrs, defStyleAttr, defStyleRes)
