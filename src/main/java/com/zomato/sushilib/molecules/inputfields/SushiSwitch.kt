package com.zomato.sushilib.molecules.inputfields

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/**
 * Base switch of the kit.
 */
open class SushiSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.switchStyle,
    @Suppress("UNUSED_PARAMETER") defStyleRes: Int = 0
) : SwitchCompat(context, attrs, defStyleAttr)
