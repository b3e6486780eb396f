/*
 * Lambda that fills a LayoutConfigData with fixed spacing values and centred gravity.
 */
package com.application.services.partner.ui.viewmodels

import android.view.Gravity
import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

internal class SpacingLayoutConfigurator : Function1<LayoutConfigData, Unit> {
    /**
     * Values are dimension resource ids, not pixel sizes: margins use macro at the sides, micro on
     * top and base below, while padding is macro at the sides and femto vertically.
     */
    public override operator fun invoke(convertInSub: LayoutConfigData) = convertInSub.run {
        marginStart = R.dimen.sushi_spacing_macro
        marginEnd = R.dimen.sushi_spacing_macro
        marginTop = R.dimen.sushi_spacing_micro
        marginBottom = R.dimen.sushi_spacing_base
        paddingStart = R.dimen.sushi_spacing_macro
        paddingEnd = R.dimen.sushi_spacing_macro
        paddingTop = R.dimen.sushi_spacing_femto
        paddingBottom = R.dimen.sushi_spacing_femto
        gravity = Gravity.CENTER
    }
}
