/*
 * Tells a list how to space its items by answering per-position questions through lambdas passed
 * to SpacingConfigurationHelper. Each lambda reads the item at the given position from the adapter
 * and, where needed, the item before or after it, then picks a result by the item's concrete type.
 * Neighbour lookups let the first or last item be handled differently, such as bottom padding that
 * depends on whether a following item exists. The lambdas read adapter items at call time, so the
 * results follow the adapter's current list.
 */
package com.zomato.ui.lib.organisms.snippets.form.expandableFormSnippet.decoration

import com.application.services.partner.R
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.ElevatedSnippetData
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingConfigurationHelper
import com.zomato.ui.atomiclib.utils.rv.interfaces.ExpandableHolder
import com.zomato.ui.lib.organisms.snippets.form.expandableFormSnippet.data.ExpandableFormSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.horizontalSliderSnippet.HorizontalSliderSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type14.V4ImageTextSnippetType14Data
import com.zomato.ui.lib.organisms.snippets.textfield.type6.TextFieldSnippetType6Data

/**
 * spacing is the fallback gap returned by betweenSpacing and conditionalBottomSpacing for types
 * without their own rule; it defaults to the base spacing dimension.
 */
class ExpandableFormSnippetDecoration(
    spacing: Int = AtomicLibUtils.getDimensionOffset(R.dimen.sushi_spacing_base),
    adapter: ItemAdapter?
) : SpacingConfigurationHelper(
    betweenSpacing = {
        val item = getOrNull(it, adapter?.items)
        val nextItem = getOrNull(it + 1, adapter?.items)
        when {
            // Only a pair of adjacent V4ImageTextSnippetType14Data items takes this branch; a
            // single such item followed by any other type falls through to spacing.
            item is V4ImageTextSnippetType14Data && nextItem is V4ImageTextSnippetType14Data -> {
                // Resolved from the resource on each call, so this gap stays the same even when a
                // custom spacing is passed in.
                AtomicLibUtils.getDimensionOffset(R.dimen.sushi_spacing_base)
            }
            else -> spacing
        }
    },
    shouldApplyOffset = {
        val item = getOrNull(it, adapter?.items)
        val nextItem = getOrNull(it + 1, adapter?.items)
        when (item) {
            is ExpandableFormSnippetType1Data -> {
                // Only an exact true value turns on the offset; any other value leaves this item
                // without one.
                item.shouldAddOffset == true
            }
            is V2ImageTextSnippetType79Data,
            is HorizontalSliderSnippetData,
            is TextFieldSnippetType6Data,
            is V2ImageTextSnippetDataType59,
            is ElevatedSnippetData,
            -> true
            else -> item is AnimatableItem
        }
    },
    shouldApplyTopPadding = {
        val item = getOrNull(it, adapter?.items)
        val prevItem = getOrNull(it - 1, adapter?.items)
        when (item) {
            is V4ImageTextSnippetType14Data -> !item.isFirstRowItem
            is V2ImageTextSnippetDataType59,
            is ExpandableFormSnippetType1Data,
            -> false
            is V2ImageTextSnippetType79Data,
            is HorizontalSliderSnippetData,
            // Prev item is null incase of V2ImageTextSnippetType79Data being the first item in rv
            -> prevItem != null && item is AnimatableItem
            is TextFieldSnippetType6Data -> false
            else -> item is AnimatableItem
        }
    },
    shouldApplyBottomPadding = {
        val item = getOrNull(it, adapter?.items)
        val nextItem = getOrNull(it + 1, adapter?.items)
        when (item) {
            // Adds an offset in case of the last item being ExpandableFormSnippetType1Data,
            // That way it doesn't touch the edge of the screen
            is V2ImageTextSnippetType79Data -> nextItem == null
            is ExpandableFormSnippetType1Data -> nextItem != null
            else -> true
        }
    },
    conditionalBottomSpacing = {
        val item = getOrNull(it, adapter?.items)
        val lastItem = getOrNull(it - 1, adapter?.items)
        val nextItem = getOrNull(it + 1, adapter?.items)

        when {
            // This branch and the next give the same value as the else branch, so both types get
            // the constructor spacing.
            item is V2ImageTextSnippetDataType59 -> spacing
            item is V2ImageTextSnippetType79Data -> spacing
            // Form snippets always get the fixed 16 dimension below them, whatever spacing was
            // passed in.
            item is ExpandableFormSnippetType1Data -> AtomicLibUtils.getDimensionOffset(R.dimen.dimen_16)
            else -> spacing
        }
    },
    applyOffsetOnVH = {
        it is ExpandableHolder
    }
)
