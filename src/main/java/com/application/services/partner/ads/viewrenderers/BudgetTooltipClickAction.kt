/*
 * Click callback that shows startValue's tooltip text anchored to the second view; nothing is
 * shown when startValue or its toolTipInfo is null.
 */
package com.application.services.partner.ads.viewrenderers

import android.view.View
import com.application.services.uikit.utils.ColorUtils

class BudgetTooltipClickAction(
    private val viewModel: BudgetSliderRvData,
) : (View, View) -> Unit {
    override fun invoke(v: View, em: View) {

        viewModel.startValue?.toolTipInfo?.let {
            ColorUtils.showTooltip(em, it.text)
        }
    }
}
