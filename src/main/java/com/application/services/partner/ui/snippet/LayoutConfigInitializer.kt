/*
 * Sets end, top and bottom padding dimension resources and centered gravity on the given
 * LayoutConfigData, leaving its other fields unchanged.
 */
package com.application.services.partner.ui.snippet

import android.view.Gravity
import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

internal object LayoutConfigInitializer : (LayoutConfigData) -> Unit {
    override fun invoke(it: LayoutConfigData) {
        it.paddingEnd = R.dimen.sushi_spacing_base
        it.paddingTop = R.dimen.spacing_primary_large
        it.paddingBottom = R.dimen.spacing_primary_large
        it.gravity = Gravity.CENTER
    }
}
