/*
 * Gives every position the base spacing dimension as its left and right margin and zero top and
 * bottom margins, ignoring the position; it returns the same values as DefaultSnippetSpacing.
 */
package com.zomato.android.zcommons.genericlisting.utils

import com.application.services.partner.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.lib.organisms.snippets.helper.BorderItemDecoration.BorderMarginLookup

class AltSnippetSpacing : BorderMarginLookup {
    override fun getLeftMargin(position: Int): Int {
        return ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    }

    override fun getRightMargin(position: Int): Int {
        return ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    }

    override fun getTopMargin(position: Int): Int {
        return 0
    }

    override fun getBottomMargin(position: Int): Int {
        return 0
    }

}
