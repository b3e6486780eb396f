/*
 * Supplies the chat list's spacing rules to SpacingConfigurationHelper as lambdas. Each lambda
 * takes an adapter position, looks up that item and decides from its type and its neighbours'
 * types. Chat items get tight femto gaps, while other snippets get larger resource-based spacing,
 * and typing bubbles are excluded from offsets. Every lambda casts the item to SnippetItem, so the
 * adapter may hold only SnippetItem instances or the cast throws.
 */
package com.zomato.chatsdk.chatuikit.helpers

import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.data.ChatDataItem
import com.zomato.chatsdk.chatuikit.data.SeparatorMessageType1Data
import com.zomato.chatsdk.chatuikit.data.TypingBubbleData
import com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingConfigurationHelper
import com.zomato.ui.atomiclib.utils.rv.interfaces.Measurable
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.TagLayoutDataType5

/**
 * The vertical value is the between-item spacing for every non-chat item, while chat items always
 * use femto spacing.
 */
class ItemSpacingHelper(
    vertical: Int = ChatUiKitAccessor.getPixelOffset(R.dimen.sushi_spacing_page_side),
    adapter: ItemAdapter
) : SpacingConfigurationHelper(
    betweenSpacing = {
        val item = adapter.getItem(it) as SnippetItem
        if (item is ChatDataItem) ChatUiKitAccessor.getPixelOffset(R.dimen.sushi_spacing_femto)
        else vertical
    },
    shouldApplyOffset = {
        val item = adapter.getItem(it) as SnippetItem
        item !is TypingBubbleData
    },
    shouldApplyTopPadding = {
        val item = adapter.getItem(it) as SnippetItem
        item is SeparatorMessageType1Data || item !is ChatDataItem
    },
    shouldApplyBottomPadding = {
        val item = adapter.getItem(it) as SnippetItem
        item !is ChatDataItem && item !is EmptySnippetData
    },
    conditionalBottomSpacing = {
        val item = adapter.getItem(it) as SnippetItem
        val nextItem = getOrNull(it + 1, adapter.items) as SnippetItem?
        val nextItemIsChat = nextItem is ChatDataItem || nextItem == null
        when {
            // Branch order matters here. When the next item is chat, or there is no next item
            // (null), one of the first three branches decides and the radius checks below are
            // never reached.
            item is ZCollapsibleButtonRendererData && nextItemIsChat -> ChatUiKitAccessor.getPixelOffset(R.dimen.sushi_spacing_extra)
            item is TagLayoutDataType5 && nextItemIsChat -> ChatUiKitAccessor.getPixelOffset(R.dimen.sushi_spacing_base)
            nextItemIsChat -> ChatUiKitAccessor.getPixelOffset(R.dimen.size_26)
            // A collapsible button with rounded bottom corners gets extra spacing, and any other
            // collapsible button gets micro spacing.
            item is ZCollapsibleButtonRendererData && ((item as? Measurable)?.bottomRadius ?: 0f) > 0 -> {
                ChatUiKitAccessor.getPixelOffset(R.dimen.sushi_spacing_extra)
            }

            item is ZCollapsibleButtonRendererData -> ChatUiKitAccessor.getPixelOffset(R.dimen.sushi_spacing_micro)
            // A separator directly above a collapsible button is kept close to it with micro
            // spacing.
            item is SnippetConfigSeparatorType && nextItem is ZCollapsibleButtonRendererData -> {
                ChatUiKitAccessor.getPixelOffset(R.dimen.sushi_spacing_micro)
            }

            ((item as? Measurable)?.bottomRadius ?: 0f) > 0 -> ChatUiKitAccessor.getPixelOffset(R.dimen.size22)
            else -> ChatUiKitAccessor.getPixelOffset(R.dimen.sushi_spacing_base)
        }
    },
    conditionalTopSpacing = {
        val item = adapter.getItem(it) as SnippetItem
        val prevItem = getOrNull(it - 1, adapter.items) as SnippetItem?
        when {
            // A separator at position zero gets base top spacing, and so does a non-chat item
            // placed right after a chat item.
            item is SeparatorMessageType1Data && it == 0 -> ChatUiKitAccessor.getPixelOffset(R.dimen.sushi_spacing_base)
            prevItem is ChatDataItem
                    && item !is ChatDataItem -> ChatUiKitAccessor.getPixelOffset(R.dimen.sushi_spacing_base)

            else -> {
                // Remaining items get base spacing only when their top corners are rounded, and
                // femto spacing otherwise.
                if (((item as? Measurable)?.topRadius ?: 0f) > 0) ChatUiKitAccessor.getPixelOffset(R.dimen.sushi_spacing_base)
                else ChatUiKitAccessor.getPixelOffset(R.dimen.sushi_spacing_femto)
            }
        }
    },
    conditionalEdgeSpacing = { index, _, _, _, _ ->
        val prevItem = getOrNull(index - 1, adapter.items) as SnippetItem?
        val nextItem = getOrNull(index + 1, adapter.items) as SnippetItem?
        val item = adapter.getItem(index) as SnippetItem
        if (item is ChatDataItem || item is TypingBubbleData) null
        else if (item is SnippetConfigSeparatorType) {
            // A separator lines up with an adjacent SpacingWrapper, preferring the previous item,
            // after base padding is subtracted. If the neighbour's leftSpacing is 48 px and base
            // padding is 16 px, the separator gets 32.
            val paddingSpacing = ChatUiKitAccessor.getPixelOffset(R.dimen.sushi_spacing_base)
            when {
                prevItem is SpacingWrapper -> Pair(
                    prevItem.leftSpacing - paddingSpacing,
                    prevItem.rightSpacing - paddingSpacing
                )
                nextItem is SpacingWrapper -> Pair(
                    nextItem.leftSpacing - paddingSpacing,
                    nextItem.rightSpacing - paddingSpacing
                )
                else -> null
            }
        } else if (item is SpacingWrapper) {
            // Other SpacingWrapper items use their own left and right spacing. Items of every
            // other type return null, as chat and typing items do.
            Pair(item.leftSpacing, item.rightSpacing)
        } else null
    }
)
