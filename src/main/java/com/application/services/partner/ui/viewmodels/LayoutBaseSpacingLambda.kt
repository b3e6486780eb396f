/*
 * Builder lambda for LayoutConfigData that sets base spacing on the top padding and on both
 * horizontal margins and paddings, and leaves the bottom untouched.
 */
package com.application.services.partner.ui.viewmodels

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

val LayoutBaseSpacingLambda: LayoutConfigData.() -> Unit = {
    paddingTop = R.dimen.sushi_spacing_base
    marginStart = R.dimen.sushi_spacing_base
    marginEnd = R.dimen.sushi_spacing_base
    paddingStart = R.dimen.sushi_spacing_base
    paddingEnd = R.dimen.sushi_spacing_base
}
