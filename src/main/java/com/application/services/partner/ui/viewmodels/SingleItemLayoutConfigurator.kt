/*
 * A shared configurator that centres a single item. It applies sushi_spacing_alone through
 * setMargins, extra horizontal padding and base vertical padding, all given as dimension resource
 * ids.
 */
package com.application.services.partner.ui.viewmodels

import android.view.Gravity
import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

object SingleItemLayoutConfigurator:(LayoutConfigData)->Unit{
    override fun invoke(layoutConfigData: LayoutConfigData) {
        layoutConfigData.apply {
            gravity= Gravity.CENTER
            setMargins(R.dimen.sushi_spacing_alone)
            paddingStart=R.dimen.sushi_spacing_extra
            paddingEnd=R.dimen.sushi_spacing_extra
            paddingTop=R.dimen.sushi_spacing_base
            paddingBottom=R.dimen.sushi_spacing_base
        }
    }
}
