package com.elsavo.app.hpuikit.utilities

import android.graphics.drawable.GradientDrawable
import android.view.View
import com.zomato.ui.atomiclib.data.GradientColorData

/** A rounded card background: [bgColor] fill, [cornerRadius] px corners and a [strokeWidth] px [strokeColor] border. */
fun View.applyCardBackground(bgColor: Int, cornerRadius: Float, strokeColor: Int, strokeWidth: Int) {
    background = GradientDrawable().apply {
        setColor(bgColor)
        this.cornerRadius = cornerRadius
        setStroke(strokeWidth, strokeColor)
    }
}

/** [gradient] in [orientation] as this view's background with [cornerRadius] px corners; no gradient clears it. */
fun View.applyGradient(gradient: GradientColorData?, orientation: GradientDrawable.Orientation, cornerRadius: Int) {
    background = gradient?.createBackgroundDrawable(context, orientation)?.apply {
        this.cornerRadius = cornerRadius.toFloat()
    }
}

/** [setRoundedBackground] for the callers that pass the view first (the socket observers' summary and profile cards). */
fun setRoundedBackground(view: View?, color: Int, cornerRadius: FloatArray, strokeColor: Int? = null, strokeWidth: Int? = null) =
    view.setRoundedBackground(color, cornerRadius, strokeColor, strokeWidth)
