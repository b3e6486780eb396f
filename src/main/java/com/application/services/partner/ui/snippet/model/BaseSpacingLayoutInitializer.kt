/*
 * Fills a LayoutConfigData with base-spacing start and end margins and base-spacing top padding.
 * It leaves other fields alone and is reached only through the companion's single instance, usable
 * wherever a (LayoutConfigData) -> Unit is taken.
 */
package com.application.services.partner.ui.snippet.model

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

class BaseSpacingLayoutInitializer private constructor() : (LayoutConfigData) -> Unit {
  override fun invoke(layoutConfig: LayoutConfigData) {
    layoutConfig.marginStart = R.dimen.sushi_spacing_base
    layoutConfig.marginEnd = R.dimen.sushi_spacing_base
    layoutConfig.paddingTop = R.dimen.sushi_spacing_base
  }

  companion object {
    val instance = BaseSpacingLayoutInitializer()
  }
}
