/*
 * Shows a tooltip on the second view when the slider data's endValue has tooltip info. It does
 * nothing otherwise, and the first view is ignored.
 */
package com.application.services.partner.ads.viewrenderers

import android.view.View
import com.application.services.uikit.utils.ColorUtils

class BudgetTooltipClickListener2(private val host: BudgetSliderRvData) :
    Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        val data = host.endValue?.toolTipInfo
        if (data != null) {
            ColorUtils.showToolTip(p2, data.text)
        }
    }
}
