/*
 * Sets the title's padding from the row's left icon and showText flag. With neither, only
 * paddingEnd becomes sushi_spacing_base and start is left as it was. With either, start and end
 * both become sushi_spacing_macro.
 */
package com.application.services.partner.screens.troubleshoot

import com.application.services.partner.R
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData

internal class OptionalIconSpacingConfig(
    private val icon: IconData?,
    private val showText: Boolean
) : (LayoutConfigData) -> Unit {
    override fun invoke(data: LayoutConfigData) {
        data.apply {
            if (icon == null && !showText) {
                paddingEnd = R.dimen.sushi_spacing_base
            } else {
                paddingStart = R.dimen.sushi_spacing_macro
                paddingEnd = R.dimen.sushi_spacing_macro
            }
        }
    }
}
