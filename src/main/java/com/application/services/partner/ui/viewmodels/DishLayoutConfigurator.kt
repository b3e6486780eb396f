/*
 * Builds per-row spacing for a dish list. Every row gets the same base side margins and paddings,
 * and the first row also gets macro top padding. The last row gets a mini bottom margin and base
 * bottom padding, while every other row gets mini bottom padding.
 */
package com.application.services.partner.ui.viewmodels

import com.application.services.partner.R
import com.application.services.partner.data.model.order.Dish
import com.application.services.uikit.utils.LayoutConfigData

class DishLayoutConfigurator(private val position:Int,private val dishes : List<Dish>): (LayoutConfigData)->Unit {
    override fun invoke(layoutConfig: LayoutConfigData) {
        if (position==0)layoutConfig.paddingTop=R.dimen.sushi_spacing_macro
        val paddingValue=R.dimen.sushi_spacing_base
        layoutConfig.marginStart=paddingValue
        layoutConfig.marginEnd=paddingValue
        layoutConfig.paddingStart=paddingValue
        layoutConfig.paddingEnd=paddingValue
        if (position==dishes.lastIndex){
            layoutConfig.marginBottom=R.dimen.sushi_spacing_mini
        }
        // For a one-dish list, position 0 is also lastIndex, so that row gets both the first-row
        // top padding and the last-row bottom values.
        layoutConfig.paddingBottom=if (dishes.lastIndex==position) paddingValue else R.dimen.sushi_spacing_mini
    }
}
