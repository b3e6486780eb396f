/*
 * Computes per-item spacing for a RecyclerView spacing decoration from the adapter's snippet data.
 * Each call starts from the default top and side spacing, then applies overrides in a fixed order:
 * first-item top removal, the item's own SpacingWrapper data, separator and text-snippet rules,
 * and finally a full reset for NoSpacingHolder view holders, so later steps win over earlier ones.
 */
package com.zomato.android.zcommons.bottomsheets

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.interfaces.NoSpacingHolder
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.models.BottomImageSubtitleRendererData
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data

class SnippetSpacingProvider(
    val adapter: ItemAdapter,
    private val topSpacing: Int = AtomicLibUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
    private val sideSpacing: Int = AtomicLibUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
) : SpacingDecoration.SpacingConfigProvider {
    private val zeroSpacing = AtomicLibUtils.getDimensionPixelOffset(R.dimen.dimen_0)

    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): Spacing {
        val data = getOrNull(position, adapter.items) as? SnippetItem
        var top = topSpacing
        // Bottom stays Int.MIN_VALUE unless a SpacingWrapper, a separator or a NoSpacingHolder
        // sets it.
        var bottom = Int.MIN_VALUE
        var left = sideSpacing
        var right = sideSpacing

        //To avoid unnecessary spacing on top of first item.
        if (position == 0) {
            top = zeroSpacing
        }

        (data as? SpacingWrapper)?.getSpacingData()?.let {
            top = it.topSpacing
            bottom = it.bottomSpacing
            right = it.rightSpacing
            left = it.leftSpacing
        }

        val currentSnippet = adapter.getItem(position) as? SnippetItem
        val prevSnippet = adapter.getItem(position - 1) as? SnippetItem
        // A separator has no side or bottom spacing, and its top depends on the previous snippet:
        // after an ImageTextSnippetDataType10 it gets sushi_spacing_extra, after a
        // BottomImageSubtitleRendererData it gets zero, and after anything else it keeps the top
        // worked out so far.
        if (currentSnippet is SnippetConfigSeparatorType) {
            left = zeroSpacing
            right = zeroSpacing
            bottom = zeroSpacing

            top = when (prevSnippet) {
                is ImageTextSnippetDataType10 ->
                    AtomicLibUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                is ZAccordionSnippetDataType3 ->
                    AtomicLibUtils.getDimensionPixelOffset(R.dimen.size18)
                is BottomImageSubtitleRendererData ->
                    zeroSpacing
                else ->
                    top
            }
        } else if (currentSnippet is ZTextSnippetType6Data) {
            // Overrides any top from SpacingWrapper or from the position-0 rule.
            top = AtomicLibUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
        }
        // Runs last, so a NoSpacingHolder zeroes every side regardless of the data rules above.
        parent.findContainingItemView(view)?.let {
            val viewHldr = parent.getChildViewHolder(it)
            if (viewHldr is NoSpacingHolder) {
                left = zeroSpacing
                right = zeroSpacing
                top = zeroSpacing
                bottom = zeroSpacing
            }
        }

        // The getters read the local variables, which no longer change after this point.
        return object : Spacing {
            override val leftSpacing: Int
                get() = left
            override val rightSpacing: Int
                get() = right
            override val topSpacing: Int
                get() = top
            override val bottomSpacing: Int
                get() = bottom
        }
    }
}
