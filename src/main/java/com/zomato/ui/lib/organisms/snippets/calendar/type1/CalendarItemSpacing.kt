/*
 * Builds spacing rules for a calendar list from the items held by an adapter. The secondary
 * constructor turns a base spacing and an ItemAdapter into lambdas keyed by position. The primary
 * constructor hands those lambdas to SpacingConfigurationHelper, which calls them by position.
 */
package com.zomato.ui.lib.organisms.snippets.calendar.type1

import com.application.services.partner.R
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.RvItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingConfigurationHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25

class CalendarItemSpacing(
    betweenSpacing: (position: Int) -> Int,
    shouldApplyOffset: (position: Int) -> Boolean,
    shouldApplyTopPadding: (position: Int) -> Boolean,
    conditionalTopSpacing: (position: Int) -> Int,
    shouldApplyBottomPadding: (position: Int) -> Boolean,
) : SpacingConfigurationHelper(betweenSpacing, shouldApplyOffset, shouldApplyTopPadding, shouldApplyBottomPadding, conditionalTopSpacing = conditionalTopSpacing) {
    /**
     * Each lambda reads itemAdapter?.items when it is called, so it sees the list as it is at that
     * moment; a null adapter gives a null list. The default spacing is read from
     * sushi_spacing_base through AtomicLibUtils.context.
     */
    constructor(
        spacing: Int = AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
        itemAdapter: ItemAdapter?,
    ) : this(
        betweenSpacing = { spacing },
        shouldApplyOffset = { position ->
            getOrNull(position, itemAdapter?.items) is ZV3ImageTextSnippetDataType25
        },
        shouldApplyTopPadding = { true },
        shouldApplyBottomPadding = { false },
        conditionalTopSpacing = {
            when (getOrNull(it, itemAdapter?.items)) {
                is RvItemData -> AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)

                is BaseSnippetData -> AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)

                else -> spacing
            }
        },
    )
}
