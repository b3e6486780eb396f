/*
 * Gives each row of a section a pair of pixel dimensions when the adapter item at the section
 * index is a ZV2ImageTextSnippetDataType27, and null for any other item. The first row pairs the
 * base spacing with the pancake radius, the last row swaps them, and middle rows use the radius
 * twice.
 */
package com.zomato.android.zcommons.utils

import com.application.services.partner.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27

class CornerRadiusPairProvider(private val adapter: ItemAdapter) : (Int, Int, Int, Int, Boolean) -> (Pair<Int, Int>?) {
    override fun invoke(
        section: Int,
        rowInSection: Int,
        startIndex: Int,
        endIndex: Int,
        flag: Boolean
    ): Pair<Int, Int>? {
        // The section number, not an adapter position, is the index into adapter.items.
        val currentItem = getOrNull(section, adapter.items)
        return when {
            currentItem is ZV2ImageTextSnippetDataType27 -> {
                val endSpacing = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                val radius = ResourceUtils.getDimensionPixelOffset(R.dimen.pancake_radius)

                when (rowInSection) {
                    0 -> Pair(endSpacing, radius)
                    // The last row sits at offset endIndex - startIndex; for example, startIndex 2
                    // and endIndex 5 make row 3 the last row. When the two indices are equal, row
                    // 0 is matched by the first branch before this one.
                    endIndex.minus(startIndex) -> Pair(radius, endSpacing)
                    else -> Pair(radius, radius)
                }
            }

            else -> null
        }
    }
}
