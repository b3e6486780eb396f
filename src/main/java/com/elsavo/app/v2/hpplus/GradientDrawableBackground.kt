package com.elsavo.app.v2.hpplus

import android.graphics.drawable.GradientDrawable
import android.view.View
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.zomato.ui.atomiclib.data.GradientColorData

/**
 * [gradient] as [view]'s background with per-corner [cornerRadii] (an x/y pair per corner), with a
 * stroke when [strokeColor] and [strokeWidth] are given (GradientBackgroundObserver's call).
 */
fun ViewUtils2.setGradientDrawableBackground(
    view: View,
    gradient: GradientColorData,
    cornerRadii: FloatArray,
    strokeColor: Int?,
    strokeWidth: Int?
) {
    com.zomato.ui.atomiclib.utils.ViewUtils2.setGradientBackground(view, gradient, cornerRadii)
    if (strokeColor != null && strokeWidth != null) {
        (view.background as? GradientDrawable)?.setStroke(strokeWidth, strokeColor)
    }
}
