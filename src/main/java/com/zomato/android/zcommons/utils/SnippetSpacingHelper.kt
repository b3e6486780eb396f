/*
 * Builds a SpacingConfigurationHelper for an ItemAdapter by wiring in the predicates and
 * calculators from this package. Each one holds the same adapter and reads adapter.items when
 * invoked, so it sees the list as it is at call time. The companion's applyBottomSpacing is called
 * from BottomSpacingComputer and writes bottom spacing into BottomSpacingProvider items. It walks
 * forward through following items whose spacing is still disabled.
 */
package com.zomato.android.zcommons.utils

import com.application.services.partner.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingConfigurationHelper
import com.zomato.ui.lib.organisms.snippets.helper.BottomSpacingProvider

/**
 * Adapter-bound calculators are created once per helper, while the draggable check and the type-22
 * extra spacing use shared stateless companion instances.
 */
class SnippetSpacingHelper(
    betweenSpacing: Int = ResourceUtils.getDimensionPixelOffset(R.dimen.snippets_between_spacing),
    adapter: ItemAdapter,
) : SpacingConfigurationHelper(
    spacingResolver = ItemSpacingResolver(adapter),
    dividerVisibilityResolver = DividerVisibilityPredicate(adapter),
    separatorPredicate = SeparatorPredicate(adapter),
    sectionBreakPredicate = SectionBreakPredicate(adapter),
    betweenSpacingProvider = ItemSpacingCalculator(betweenSpacing, adapter),
    itemOffsetCalculator = ItemOffsetCalculator(betweenSpacing, adapter),
    draggableViewHolderCheck = DraggableViewHolderCheck.instance,
    bottomSpacingCalculator = BottomSpacingComputer(adapter),
    cornerRadiusPairProvider = CornerRadiusPairProvider(adapter),
    extraSpacingForType = ExtraSpacingForType22.instance
) {
    companion object {
        /**
         * Sets the bottom spacing of the item at index. If the next item is a disabled
         * BottomSpacingProvider and index is below lastIndex, it first recurses on index + 1 and
         * then copies that item's spacing and enabled flag back; otherwise it stores
         * bottomSpacing(index). For example, with items 4 and 5 disabled and lastIndex 5, a call
         * at 3 recurses to 4 and 5; item 5 stores its own value, then item 4 copies from 5 and
         * item 3 copies from 4.
         */
        fun applyBottomSpacing(
            adapter: ItemAdapter,
            index: Int,
            lastIndex: Int,
            bottomSpacing: (index: Int) -> Int
        ) {
            val item = adapter.getItem(index + 1) as? SnippetItem
            if (item is BottomSpacingProvider) {
                // Only the following item's flag decides the branch; the item at index itself is
                // not checked.
                if (!item.isBottomSpacingEnabled() && index < lastIndex) {
                    if (!item.isBottomSpacingEnabled()) {
                        applyBottomSpacing(adapter, index + 1, lastIndex, bottomSpacing)
                    }

                    ((adapter.getItem(index) as? BottomSpacingProvider)?.apply {
                        ((adapter.getItem(
                            index + 1
                        ) as? BottomSpacingProvider)?.let { bottomSpacingProvider ->
                            this.setBottomSpacing(bottomSpacingProvider.getBottomSpacing())
                            // By this point the recursion has left the next item enabled, so the
                            // copied flag turns spacing on for this item as well.
                            this.setBottomSpacingEnabled(bottomSpacingProvider.isBottomSpacingEnabled())
                        })
                    })
                    // Returning here keeps the copied value from being overwritten by the fallback
                    // below.
                    return
                }
            }
            // The fallback computes this item's own spacing and enables it, which ends a chain of
            // copies.
            val bottomSpacingValue = bottomSpacing(index)
            ((adapter.getItem(index) as? SnippetItem)?.apply {
                if (this is BottomSpacingProvider) {
                    this.setBottomSpacingEnabled(true)
                    this.setBottomSpacing(bottomSpacingValue)
                }
            })
        }
    }
}
