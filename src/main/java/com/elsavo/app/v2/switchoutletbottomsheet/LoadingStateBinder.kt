/*
 * Sets the content layout's visibility from the loading flag and redraws its rounded, bordered
 * background on every call.
 */
package com.elsavo.app.v2.switchoutletbottomsheet

import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.elsavo.app.hpuikit.utilities.setCornerRadiusBackground
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.utilities.dpFloatToPx

class LoadingStateBinder(private val sheet: HPSwitchOutletBottomSheet) : (Boolean?) -> Unit {
    override fun invoke(loading: Boolean?) {
        sheet.binding.run {
            contentLayout.visibility = loading.toVisibility()
            // The background uses a white fill, a 24 dp radius converted to pixels, a
            // sushi_grey_200 border and a border width from sushi_spacing_pico.
            val context = contentLayout.context
            // Arguments: fill color, corner radius, stroke color, stroke width
            contentLayout.setCornerRadiusBackground(
                ContextCompat.getColor(context, R.color.white),
                24f.dpFloatToPx(),
                ContextCompat.getColor(context, R.color.sushi_grey_200),
                context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
            )
        }
    }
}
