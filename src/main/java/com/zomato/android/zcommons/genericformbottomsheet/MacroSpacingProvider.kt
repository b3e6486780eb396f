/*
 * Supplies spacing that is zero on the top, bottom and left, with only a right inset of the macro
 * spacing dimension, read from resources on each access.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import com.application.services.partner.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.data.Spacing

class MacroSpacingProvider : Spacing {
    override val topSpacing: Int get() = 0
    override val bottomSpacing: Int get() = 0
    override val leftSpacing: Int get() = 0
    override val rightSpacing: Int get() = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
}
