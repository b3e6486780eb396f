package com.zomato.sushilib.atoms.imageviews

import android.content.Context
import android.util.AttributeSet

/**
 * Base image view of the kit for circular images.
 */
open class SushiCircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : SushiRoundedImageView(context, attrs, defStyleAttr, defStyleRes)
