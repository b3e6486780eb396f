package com.zomato.android.zcommons.genericformbottomsheet

import com.application.services.partner.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.data.Spacing

class MacroSpacingProvider : Spacing {
    override fun getTopSpacing(): Int = 0
    override fun getBottomSpacing(): Int = 0
    override fun getLeftSpacing(): Int = 0
    override fun getRightSpacing(): Int = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
}
