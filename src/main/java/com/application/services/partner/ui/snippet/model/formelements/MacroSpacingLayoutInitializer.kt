/*
 * Fills a LayoutConfigData in place with padding: macro spacing on top and bottom, normal spacing
 * at start and end. The constructor is private, so callers reuse the single companion instance.
 */
package com.application.services.partner.ui.snippet.model.formelements

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

class MacroSpacingLayoutInitializer private constructor() :
    Function1<LayoutConfigData, Unit> {

    override fun invoke(layoutConfigData: LayoutConfigData) {
        layoutConfigData.apply {
            // These are dimension resource ids rather than sizes, and margins are left untouched.
            this.paddingTop = R.dimen.sushi_spacing_macro
            this.paddingBottom = R.dimen.sushi_spacing_macro
            this.paddingStart = R.dimen.spacing_normal
            this.paddingEnd = R.dimen.spacing_normal
        }
    }

    companion object {

        private val macroSpacingInstance = MacroSpacingLayoutInitializer()

        fun getMacroSpacingInstance(): MacroSpacingLayoutInitializer {
            return macroSpacingInstance
        }
    }

}
