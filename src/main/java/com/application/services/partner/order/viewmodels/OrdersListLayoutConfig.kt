/*
 * Sets the list's layout config to exactly the values OrdersHeaderLayoutConfig uses, so a change
 * meant for both must be made in both.
 */
package com.application.services.partner.order.viewmodels

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

object OrdersListLayoutConfig : Function1<LayoutConfigData, Unit> {
    override fun invoke(layoutConfigData: LayoutConfigData) {
        layoutConfigData.marginStart = R.dimen.sushi_spacing_base
        layoutConfigData.marginEnd = R.dimen.sushi_spacing_mini
        layoutConfigData.gravity = 17
        layoutConfigData.marginTop = R.dimen.sushi_spacing_mini
    }
}
