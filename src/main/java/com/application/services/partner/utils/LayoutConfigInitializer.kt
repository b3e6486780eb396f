/*
 * Applies mini spacing through setPaddings and centred gravity to a layout config; it is passed in
 * when status strip text is built.
 */
package com.application.services.partner.utils

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

internal object LayoutConfigInitializer : (LayoutConfigData) -> Unit
{
    override fun invoke(layoutConfigData: LayoutConfigData)
    {
        layoutConfigData.setPaddings(R.dimen.sushi_spacing_mini)
        // Gravity.CENTER
        layoutConfigData.gravity = 17
    }
}
