/*
 * Computes a top spacing in pixels for an adapter position from the top corner radius of the item
 * there. The neighbouring item before it is checked only when the radius is zero or below. Each
 * value is resolved through ResourceUtils dimension lookups on every call.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import com.application.services.partner.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.interfaces.Measurable

internal class TopRadiusSpacingProvider(
    private val adapter: ItemAdapter,
) : (Int) -> Int
{

    override fun invoke(p1: Int): Int {

        // Items must be SnippetItem or null, or the casts throw. A Measurable item with a top
        // radius above zero, such as 8, gets size_20. Every other case gets page-side spacing,
        // including a zero or negative radius, a null radius, a non-Measurable item, an
        // out-of-range position, and a ZButtonItemRendererData preceded by a
        // SnippetConfigSeparatorType.
        val currentItem = getOrNull(p1, adapter.items) as SnippetItem?
        val prevItem = getOrNull(p1 - 1, adapter.items) as SnippetItem?
        val nextItem = getOrNull(p1 + 1, adapter.items) as SnippetItem?

        return  (currentItem as? Measurable)?.topRadius?.toFloat()
            ?.let { radius ->
                if (radius > 0f) ResourceUtils.getDimensionPixelOffset(R.dimen.size_20)
                else if (prevItem is SnippetConfigSeparatorType && currentItem is ZButtonItemRendererData) ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                else ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            } ?: ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)

    }



}
