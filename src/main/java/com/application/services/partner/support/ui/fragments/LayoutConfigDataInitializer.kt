/*
 * Sets a LayoutConfigData to centered gravity with the same base spacing at start, end and bottom,
 * as a function object that can be passed as a configuration lambda.
 */
package com.application.services.partner.support.ui.fragments

import android.view.Gravity
import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

internal object LayoutConfigDataInitializer : (LayoutConfigData) -> Unit {
    override fun invoke(data: LayoutConfigData) {
        data.apply {
            gravity = Gravity.CENTER
            // The margins are given dimen resource ids, not pixel sizes.
            marginStart = R.dimen.sushi_spacing_base
            marginEnd = R.dimen.sushi_spacing_base
            marginBottom = R.dimen.sushi_spacing_base
        }
    }
}
