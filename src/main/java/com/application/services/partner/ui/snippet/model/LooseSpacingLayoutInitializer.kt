/*
 * Fills a LayoutConfigData with base-spacing start and end margins and a loose-spacing bottom
 * margin. The private constructor makes the companion's single instance the only way to get this
 * initializer.
 */
package com.application.services.partner.ui.snippet.model

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

class LooseSpacingLayoutInitializer private constructor() : (LayoutConfigData) -> Unit {
  override fun invoke(layoutConfig: LayoutConfigData) {
    layoutConfig.marginStart = R.dimen.sushi_spacing_base
    layoutConfig.marginEnd = R.dimen.sushi_spacing_base
    layoutConfig.marginBottom = R.dimen.sushi_spacing_loose
  }

  companion object {
    val instance = LooseSpacingLayoutInitializer()
  }
}
