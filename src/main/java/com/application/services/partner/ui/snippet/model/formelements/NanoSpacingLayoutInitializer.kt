/*
 * Sets margins on a LayoutConfigData in place: base spacing at start and nano spacing above and
 * below. Padding and the end margin keep whatever values they already had.
 */
package com.application.services.partner.ui.snippet.model.formelements

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

class NanoSpacingLayoutInitializer private constructor() :
    Function1<LayoutConfigData, Unit> {

    override fun invoke(layoutConfigData: LayoutConfigData) {
        layoutConfigData.apply {
            marginStart = R.dimen.sushi_spacing_base
            marginTop = R.dimen.sushi_spacing_nano
            marginBottom = R.dimen.sushi_spacing_nano
        }
    }

    companion object {

        private val nanoSpacingInstance = NanoSpacingLayoutInitializer()

        /**
         * Hands out the shared instance typed only as a function, so callers depend on nothing but
         * invoke.
         */
        fun getNanoSpacingInstance(): Function1<LayoutConfigData, Unit> {
            return nanoSpacingInstance
        }
    }
}
