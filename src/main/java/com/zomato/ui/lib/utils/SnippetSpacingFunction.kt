/*
 * Per-position spacing callback for an ItemAdapter. It looks up the item at the position and
 * returns the same pixel value for both sides of the pair, or null when no rule matches. Four
 * snippet types are checked in order, and the first match wins.
 */
package com.zomato.ui.lib.utils

import com.application.services.partner.R
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.lib.organisms.snippets.couponsnippet.type1.CouponSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType22

class SnippetSpacingFunction(private val adapter: ItemAdapter?) : Function5<Int, Int, Int, Int, Boolean, Pair<Int, Int>?> {

    override operator fun invoke(position: Int, containerWidth: Int, containerHeight: Int, totalItem: Int, isHorizontal: Boolean): Pair<Int, Int>? {
        val current = getOrNull(position, adapter?.items)
        val next = getOrNull(position + 1, adapter?.items)

        if (current is V2ImageTextSnippetDataType14) {
            val negativeGap = AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            return Pair(negativeGap, negativeGap)
        } else if (current is CouponSnippetData && current.shouldRemoveOffset != false) {
            val negativeGap = AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            return Pair(negativeGap, negativeGap)
        } else if (current is SnippetConfigSeparatorType && current.shouldRemoveOffset == true) {
            val negativeGap = AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            return Pair(negativeGap, negativeGap)
        } else if (current is V3ImageTextSnippetDataType22) {
            // Horizontal margin is in dp. When it is null this branch falls through and null is
            // returned instead of an override.
            current.horizontalMargin?.let {
                val value = ViewUtils2.dpToPx(it)
                return Pair(value, value)
            }
        }

        return null
    }
}
