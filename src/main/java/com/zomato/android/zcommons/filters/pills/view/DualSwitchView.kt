/*
 * A FrameLayout that stacks two centred Switch widgets in the same spot, so they look like one
 * control. Each setter writes the same value to both switches, which keeps their checked,
 * clickable, enabled and minimum-width states matched. The click listener is set on both switches
 * and on the container itself. applyThumbImage draws a drawable into a bitmap of a chosen size and
 * sets that bitmap as a switch's thumb.
 */
package com.zomato.android.zcommons.filters.pills.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Switch
import kotlin.math.roundToInt

class DualSwitchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val primarySwitch: Switch

    val secondarySwitch: Switch

    init {
        /* We will be using gravity.CENTER to center the view */
        val rootParams: LayoutParams =
            LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        // One LayoutParams object is used for the container and for both switches, so all three
        // wrap their content and centre in a parent that reads the gravity.
        layoutParams = rootParams
        primarySwitch = Switch(context).apply {
            layoutParams = rootParams
            gravity = Gravity.CENTER
        }
        secondarySwitch = Switch(context).apply {
            layoutParams = rootParams
            gravity = Gravity.CENTER
        }

        // A FrameLayout draws later children over earlier ones, so adding the secondary first puts
        // the primary on top.
        addView(secondarySwitch)
        addView(primarySwitch)
    }

    fun applyThumbImage(switch: Switch?, image: BitmapDrawable?, onHeight: Int, onWidthRatio: Float) {
        // The thumb width is the height times the ratio, rounded. For example, onHeight 40 and
        // ratio 1.5 give a 60 by 40 px bitmap. A null image still sets a blank bitmap of that size
        // as the thumb.
        image?.setBounds(0, 0, (onHeight * onWidthRatio).roundToInt(), onHeight)
        // Bitmap.createBitmap throws IllegalArgumentException if the computed width or height is
        // zero or negative.
        val bitmap = Bitmap.createBitmap((onHeight * onWidthRatio).roundToInt(), onHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        image?.draw(canvas)
        switch?.thumbDrawable = BitmapDrawable(resources, bitmap)
    }

    /**
     * Setting the listener on each switch as well as on the container means a tap on either switch
     * reaches the same listener.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        primarySwitch?.setOnClickListener(l)
        secondarySwitch?.setOnClickListener(l)
        super.setOnClickListener(l)
    }

    fun setState(isEnabled: Boolean) {
        secondarySwitch?.isChecked = isEnabled
        primarySwitch?.isChecked = isEnabled
    }

    fun setSwitchClickable(isClickable: Boolean) {
        secondarySwitch?.isClickable = isClickable
        primarySwitch?.isClickable = isClickable
    }

    fun setSwitchEnabled(isEnabled: Boolean) {
        secondarySwitch?.isEnabled = isEnabled
        primarySwitch?.isEnabled = isEnabled
    }

    fun setSwitchWidth(width: Int?) {
        // A null width leaves both switches' current minimum width as it is.
        if (width != null) {
            primarySwitch?.switchMinWidth = width
            secondarySwitch?.switchMinWidth = width
        }
    }
}
