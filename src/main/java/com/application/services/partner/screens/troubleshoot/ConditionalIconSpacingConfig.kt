/*
 * Supplies the padding of a troubleshoot row as a LayoutConfigData callback. End, top and bottom
 * are always set to sushi_spacing_base. Start gets the same value only when icon is null and
 * showText is false.
 */
package com.application.services.partner.screens.troubleshoot

import com.application.services.partner.R
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData

internal class ConditionalIconSpacingConfig(
    private val icon: IconData?,
    private val showText: Boolean
) : (LayoutConfigData) -> Unit {
    override fun invoke(data: LayoutConfigData) {
        data.apply {
            paddingEnd = R.dimen.sushi_spacing_base
            if (icon == null && !showText) {
                paddingStart = R.dimen.sushi_spacing_base
            }
            paddingTop = R.dimen.sushi_spacing_base
            paddingBottom = R.dimen.sushi_spacing_base
        }
    }
}
