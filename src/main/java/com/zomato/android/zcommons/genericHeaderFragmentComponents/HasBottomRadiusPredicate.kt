/*
 * Decides whether the item at an adapter position counts as having a rounded bottom edge.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.interfaces.Measurable
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12

internal class HasBottomRadiusPredicate(
    private val adapter: ItemAdapter,
) : (Int) -> Boolean
{

    override fun invoke(p1: Int): Boolean {

        // Items must be SnippetItem or null, or the cast throws. ImageTextCheckBox3Data and
        // ImageTextSnippetDataType12 always answer false. Any other Measurable answers true only
        // when its bottom radius, taken as a float, is above zero. A radius of 0, a null radius, a
        // non-Measurable item or an out-of-range position all give false.
        val prevItem = getOrNull(p1 - 1, adapter.items) as SnippetItem?
        val currentItem = getOrNull(p1, adapter.items) as SnippetItem?
        val nextItem = getOrNull(p1 + 1, adapter.items) as SnippetItem?

        return when (currentItem) {
            is ImageTextCheckBox3Data -> false
            is ImageTextSnippetDataType12 -> false
            else -> {
                (currentItem as? Measurable)?.bottomRadius?.toFloat()
                    ?.let { radius -> radius > 0f }
                    ?: false
            }
        }

    }
}
