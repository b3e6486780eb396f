package com.zomato.android.zcommons.genericformbottomsheet

import com.application.services.partner.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.data.Spacing

/**
 * Spacing with no vertical gap and the base spacing on both horizontal sides.
 */
class BaseSpacingProvider : Spacing {
    override fun getTopSpacing(): Int = 0
    override fun getBottomSpacing(): Int = 0
    /**
     * Resolved on every call, not cached.
     */
    override fun getLeftSpacing(): Int = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    override fun getRightSpacing(): Int = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
}
