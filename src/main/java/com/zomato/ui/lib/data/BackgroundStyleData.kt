/*
 * Contract for styling a background: corner radius, border visibility and color, elevation,
 * shadow, solid color and gradient, each nullable so an implementer may leave any unset.
 */
package com.zomato.ui.lib.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData

interface BackgroundStyleData {
    fun getCornerRadius(): CornerRadiusData?

    fun isBorderVisible(): Boolean?

    fun getElevation(): Int?

    fun isShadowEnabled(): Boolean?

    val bgColor: ColorData?

    val borderColor: ColorData?

    val gradientColorData: GradientColorData?
}
