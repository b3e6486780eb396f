/*
 * Reusable configuring function that writes dimension resource ids for start, top and bottom
 * padding plus centre gravity into the given LayoutConfigData; end padding stays untouched.
 */
package com.application.services.partner.soa

import android.view.Gravity
import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

object SoaLayoutConfig : (LayoutConfigData) -> Unit {
    override fun invoke(layoutConfigData: LayoutConfigData) {
        layoutConfigData.paddingStart = R.dimen.sushi_spacing_base
        layoutConfigData.paddingTop = R.dimen.spacing_normal
        layoutConfigData.paddingBottom = R.dimen.spacing_normal
        layoutConfigData.gravity =
            Gravity.CENTER
    }

}
