/*
 * Sets a top container's layout paddings in place, with fixed side and top spacing and a bottom
 * padding chosen by the container's second subtitle.
 */
package com.application.services.partner.ui.snippet

import com.application.services.partner.R
import com.application.services.partner.ui.snippet.model.TopContainerData
import com.application.services.uikit.utils.LayoutConfigData

class TopContainerLayoutConfigurer(private val containerData: TopContainerData) : (LayoutConfigData) -> Unit {
    override fun invoke(data: LayoutConfigData) {
        data.paddingStart = R.dimen.sushi_spacing_base
        data.paddingEnd = R.dimen.sushi_spacing_base
        data.paddingTop = R.dimen.sushi_spacing_macro
        // A null or blank subtitle2 gets the large bottom padding; any non-blank text gets the
        // femto spacing instead.
        data.paddingBottom = if (containerData.subtitle2?.value.isNullOrBlank()) {
            R.dimen.spacing_primary_large
        } else {
            R.dimen.sushi_spacing_femto
        }
    }
}
