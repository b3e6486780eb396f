/*
 * Tints a SwitchCompat's thumb and track separately for the checked and unchecked states. Each
 * constructor first reads four colours from the ZSwitch styleable, falling back to resource
 * colours when an attribute is absent. It then builds two-state ColorStateLists from those colours
 * and applies them as tint lists. The order is fixed: colours must be read before the tint lists
 * are built from them.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.AtomicStyleable
import com.zomato.ui.atomiclib.init.AtomicLibUtils

class ZSwitch : SwitchCompat {
    constructor(context: Context) : super(context) {
        readStyledAttributes(context, null)
        applyColorStateLists()
    }
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readStyledAttributes(context, attrs)
        applyColorStateLists()
    }
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        readStyledAttributes(context, attrs)
        applyColorStateLists()
    }

    /**
     * These initialisers run before the secondary constructor bodies, so the values read by
     * readStyledAttributes are not reset to 0. Changing the fields after construction does not
     * retint, because the tint lists are built only in the constructors.
     */
    var thumbCheckedColor: Int = 0
    var thumbUncheckedColor: Int = 0
    var trackCheckedColor: Int = 0
    var trackUncheckedColor: Int = 0

    private fun readStyledAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, AtomicStyleable.ZSwitch)
        // Indexes 0 to 3 are positions within AtomicStyleable.ZSwitch. Both track colours fall
        // back to the same disabled grey, so by default the track looks alike in both states.
        thumbCheckedColor = typedArray.getColor(
            0,
            ContextCompat.getColor(context, R.color.color_green)
        )
        thumbUncheckedColor = typedArray.getColor(
            2,
            ContextCompat.getColor(context, R.color.color_light_grey)
        )
        trackCheckedColor = typedArray.getColor(
            1,
            ContextCompat.getColor(context, R.color.color_disabled_grey)
        )
        trackUncheckedColor = typedArray.getColor(
            3,
            ContextCompat.getColor(context, R.color.color_disabled_grey)
        )
        // The TypedArray must be recycled once all four colours are read, and not used afterwards.
        typedArray.recycle()
    }
    private fun applyColorStateLists() {
        // Specs pair by index with the colour arrays: when checked, the first spec (not checked)
        // fails and the second matches, giving the checked colour.
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_checked)
        )

        // Define the colors corresponding to each state
        val thumbColors = intArrayOf(thumbUncheckedColor, thumbCheckedColor)
        val trackColors = intArrayOf(trackUncheckedColor, trackCheckedColor)
        // Any exception while tinting is logged through AtomicLibUtils and tinting stops at the
        // failing step, so the thumb may be tinted while the track is not.
        try {
            val compatThumbDrawable = thumbDrawable
            val compatTrackDrawable = trackDrawable
            androidx.core.graphics.drawable.DrawableCompat.setTintList(compatThumbDrawable, ColorStateList(states, thumbColors))
            androidx.core.graphics.drawable.DrawableCompat.setTintList(compatTrackDrawable, ColorStateList(states, trackColors))
        }catch (e: Exception){
            AtomicLibUtils.logException(e)
        }
    }
}
