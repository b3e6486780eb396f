/*
 * Supplies spacing for FAQ list items: base spacing on the top, left and right, and Int.MIN_VALUE
 * for the bottom.
 */
package com.zomato.android.zcommons.faq.views

import com.application.services.partner.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.data.Spacing

class FaqItemSpacing : Spacing {
    override val bottomSpacing: Int
        get() = Int.MIN_VALUE
    /**
     * Each getter reads the dimension from resources again on every access rather than caching it.
     */
    override val topSpacing: Int
        get() = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    override val leftSpacing: Int
        get() = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    override val rightSpacing: Int
        get() = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
}
