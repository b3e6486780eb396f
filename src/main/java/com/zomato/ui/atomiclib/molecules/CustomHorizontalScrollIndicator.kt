package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet

/**
 * The scroll indicator of the overlay rails' layouts; it draws and moves like
 * [HorizontalScrollIndicator].
 */
class CustomHorizontalScrollIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollIndicator(context, attrs, defStyleAttr)
