/*
 * Sets a LayoutConfigData to centered gravity, the sushi_spacing_alone margin, extra horizontal
 * padding and base vertical padding.
 */
package com.application.services.partner.ui.fragments.stories

import android.view.Gravity
import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

object SpacingLayoutConfigurer : Function1<LayoutConfigData, Unit> {
    override fun invoke(data: LayoutConfigData) {
        data.apply {
            gravity = Gravity.CENTER
            setMargins(R.dimen.sushi_spacing_alone)
            // The padding fields receive R.dimen resource ids, not pixel sizes.
            paddingStart = R.dimen.sushi_spacing_extra
            paddingEnd = R.dimen.sushi_spacing_extra
            paddingTop = R.dimen.sushi_spacing_base
            paddingBottom = R.dimen.sushi_spacing_base
        }
    }
}
