/*
 * Sets base start and end margins and a macro top margin on a layout config. getLayoutConfig
 * builds a fresh config and applies them through invoke.
 */
package com.application.services.partner.ui.viewmodels

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

object LayoutSpacingConfigurer : (LayoutConfigData) -> Unit {
    override fun invoke(data: LayoutConfigData) {
        with(data) {
            marginStart = R.dimen.sushi_spacing_base
            marginEnd = R.dimen.sushi_spacing_base
            marginTop = R.dimen.sushi_spacing_macro
        }
    }

    /** A new layout config with these spacings applied. */
    fun getLayoutConfig(): LayoutConfigData = LayoutConfigData().also { invoke(it) }
}
