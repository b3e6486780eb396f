package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * A plain block inside a shimmer, standing in for a piece of content while it loads; its shape
 * comes from the background its owner gives it.
 */
class ShimmerChildView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
