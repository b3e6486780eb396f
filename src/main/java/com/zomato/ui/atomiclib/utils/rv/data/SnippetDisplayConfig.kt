package com.zomato.ui.atomiclib.utils.rv.data

import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.lib.data.BackgroundStyleData

/**
 * How a snippet's card is drawn: outer margin, shadow, elevation and corners; null leaves each to
 * the list's defaults. These are the [BackgroundStyleData] values under the names the snippet
 * data declares: the margin flag is its shadow flag, the shadow flag its border flag.
 */
interface SnippetDisplayConfig : BackgroundStyleData {
    val shouldShowMargin: Boolean?

    fun getShadowEnabled(): Boolean?

    fun getElevationValue(): Int?

    fun getCornerRadiusData(): CornerRadiusData?

    override fun isShadowEnabled(): Boolean? = shouldShowMargin

    override fun isBorderVisible(): Boolean? = getShadowEnabled()

    override fun getElevation(): Int? = getElevationValue()

    override fun getCornerRadius(): CornerRadiusData? = getCornerRadiusData()
}
