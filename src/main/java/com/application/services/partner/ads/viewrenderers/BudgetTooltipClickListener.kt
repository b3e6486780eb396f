/*
 * Click callback that sets the second view's tooltip to the renderer's recommended-value tooltip
 * text, and does nothing when either value is null.
 */
package com.application.services.partner.ads.viewrenderers

import android.view.View
import com.application.services.uikit.utils.ColorUtils

class BudgetTooltipClickListener(
    private val renderer: BudgetSliderRvData
) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        renderer.recommendedValue?.toolTipInfo?.let {
            ColorUtils.setTooltipText(p2, it.text)
        }
    }
}
