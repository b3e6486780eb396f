package com.zomato.sushilib.molecules.inputfields

import android.content.Context
import android.util.AttributeSet
import android.content.res.ColorStateList
import android.graphics.Color
import androidx.appcompat.widget.SwitchCompat
import androidx.core.graphics.ColorUtils

/**
 * Base switch of the kit.
 */
open class SushiSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.switchStyle,
    @Suppress("UNUSED_PARAMETER") defStyleRes: Int = 0
) : SwitchCompat(context, attrs, defStyleAttr) {

    /**
     * Tints the thumb with [color] while checked, and the track with a faded [color]; the unchecked
     * state keeps its current tint.
     */
    fun setControlColor(color: Int) {
        val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf())
        thumbTintList = ColorStateList(states, intArrayOf(color, thumbTintList?.defaultColor ?: Color.LTGRAY))
        trackTintList = ColorStateList(
            states,
            intArrayOf(ColorUtils.setAlphaComponent(color, 0x4D), trackTintList?.defaultColor ?: Color.GRAY)
        )
    }
}
