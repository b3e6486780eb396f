/*
 * Wires this package's position-based providers and predicates into SpacingConfigurationHelper,
 * all sharing one ItemAdapter. It adds the DecorableHolder view-holder filter along with
 * decoration and scale callbacks that return null.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import com.application.services.partner.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingConfigurationHelper

/**
 * Each provider reads adapter.items on every call, so the spacing follows the list as it changes.
 */
internal class SnippetsSpacingHelper(
    betweenSpacing: Int = ResourceUtils.getDimensionPixelOffset(R.dimen.snippets_between_spacing),
    adapter: ItemAdapter
) : SpacingConfigurationHelper(
    ItemSpacingProvider(adapter),
    IsPlainItemPredicate(adapter),
    IsNotFirstItemPredicate(adapter),
    HasBottomRadiusPredicate(adapter),
    BetweenItemsSpacingProvider(adapter),
    TopRadiusSpacingProvider(adapter),
    applyOffsetOnVH = IsSupportedViewHolderPredicate,
    decorationCallback = SpacingDecorationCallback,
    conditionalEdgeSpacing = SectionRangeProvider(adapter),
    viewHolderScaleProvider = NullViewHolderLambda
)
