package com.zomato.ui.lib.utils

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.data.BackgroundStyleData

/**
 * Paints a snippet's background from its [BackgroundStyleData]: its gradient when it has two or
 * more colours, else its bg colour (else [defaultColorRes], else transparent); the corner radius
 * (dp) on the corners the data rounds (all of them when "all" is set); a 1dp border in the border
 * colour when the border is visible; and the elevation (dp) when the shadow is enabled.
 */
fun View.setSnippetBackground(data: BackgroundStyleData?, @ColorRes defaultColorRes: Int? = null) {
    val color = ViewUtils2.resolveColorData(context, data?.bgColor)
        ?: defaultColorRes?.let { ContextCompat.getColor(context, it) }
    val cornerData = data?.getCornerRadius()
    val radius = cornerData?.radius?.let { ViewUtils2.dpIntToPixels(it).toFloat() } ?: 0f
    val roundsAll = cornerData?.rounded == true
    val topLeft = if (roundsAll || cornerData?.topLeft == true) radius else 0f
    val topRight = if (roundsAll || cornerData?.topRight == true) radius else 0f
    val bottomRight = if (roundsAll || cornerData?.bottomRight == true) radius else 0f
    val bottomLeft = if (roundsAll || cornerData?.bottomLeft == true) radius else 0f
    val gradientColors = data?.gradientColorData?.colors?.mapNotNull { ViewUtils2.resolveColorData(context, it) }
    background = GradientDrawable().apply {
        cornerRadii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
        if (gradientColors != null && gradientColors.size > 1) {
            colors = gradientColors.toIntArray()
        } else {
            setColor(color ?: Color.TRANSPARENT)
        }
        if (data?.isBorderVisible() == true) {
            ViewUtils2.resolveColorData(context, data.borderColor)?.let { setStroke(ViewUtils2.dpIntToPixels(1), it) }
        }
    }
    elevation = if (data?.isShadowEnabled() == true) ViewUtils2.dpIntToPixels(data.getElevation() ?: 0).toFloat() else 0f
}
