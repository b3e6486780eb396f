/*
 * Layout config that centers content, base spacing at the start and mini spacing at the end.
 */
package com.application.services.partner.order.ui.fragments.customerdelight

import android.view.Gravity
import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

/**
 * Margins are dimension resource ids, not pixel values; MiniBaseSpacingConfig is the mirror image.
 */
val BaseMiniSpacingConfig: LayoutConfigData.() -> Unit = {
    gravity = Gravity.CENTER
    marginStart = R.dimen.sushi_spacing_base
    marginEnd = R.dimen.sushi_spacing_mini
}
