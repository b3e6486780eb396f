package com.application.services.uikit.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/**
 * The on/off switch of the POS screen's outlet status row (PosDetailsBinding.statusToggle).
 */
class SwitchButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwitchCompat(context, attrs) {

    /** Tints the thumb with the colour (or colour state list) resource [colorRes]. */
    fun setThumbColorRes(@androidx.annotation.ColorRes colorRes: Int) {
        thumbTintList = androidx.core.content.ContextCompat.getColorStateList(context, colorRes)
    }

    /** Tints the track behind the thumb with the colour (or colour state list) resource [colorRes]. */
    fun setBackColorRes(@androidx.annotation.ColorRes colorRes: Int) {
        trackTintList = androidx.core.content.ContextCompat.getColorStateList(context, colorRes)
    }
}
