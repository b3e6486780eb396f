package com.zomato.ui.atomiclib.utils

import android.view.View
import androidx.annotation.ColorInt

/**
 * A [bgColor] background rounded by [radius] px that shows a [rippleColor] ripple when pressed
 * ([ViewUtils2.applyRippleStyle]), as the restaurant cards set it on themselves.
 */
fun setRoundedRippleBackground(view: View, radius: Int, @ColorInt bgColor: Int, @ColorInt rippleColor: Int) =
    ViewUtils2.applyRippleStyle(view, radius, bgColor, rippleColor)

/**
 * A [color] background with [cornerRadii] and a [strokeColor] stroke [strokeWidth] px wide, dashed
 * when both [dashGap] and [dashWidth] are given ([ViewUtils2.setCornerRadiiBackground]).
 */
fun setupRoundedBG(
    view: View?,
    @ColorInt color: Int,
    cornerRadii: FloatArray,
    @ColorInt strokeColor: Int,
    strokeWidth: Int,
    dashGap: Float?,
    dashWidth: Float?,
) = ViewUtils2.setCornerRadiiBackground(view, color, cornerRadii, strokeColor, strokeWidth, dashGap, dashWidth)
