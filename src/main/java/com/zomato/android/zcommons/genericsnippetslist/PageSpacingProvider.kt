/*
 * Spacing for page-level lists: the femto dimension on top, none at the bottom, and the page-side
 * dimension on left and right. Each getter resolves its resource on every read rather than caching
 * it.
 */
package com.zomato.android.zcommons.genericsnippetslist

import com.application.services.partner.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.data.Spacing

class PageSpacingProvider : Spacing {
    override val topSpacing: Int get() {
        return ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
    }

    override val bottomSpacing: Int get() {
        return 0
    }

    override val leftSpacing: Int get() {
        return ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
    }

    override val rightSpacing: Int get() {
        return ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
    }
}
