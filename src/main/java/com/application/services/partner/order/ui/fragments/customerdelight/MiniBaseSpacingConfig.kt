/*
 * Layout config that centers content, mini spacing at the start and base spacing at the end.
 */
package com.application.services.partner.order.ui.fragments.customerdelight

import android.view.Gravity
import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

/**
 * Margins are dimension resource ids, not pixel values; BaseMiniSpacingConfig is the mirror image.
 */
val MiniBaseSpacingConfig: LayoutConfigData.() -> Unit = {
    gravity = Gravity.CENTER
    marginStart = R.dimen.sushi_spacing_mini
    marginEnd = R.dimen.sushi_spacing_base
}
