/*
 * Supplies SpacingConfigurationHelper with six callbacks that look up adapter items by position: a
 * fixed spacing, three type predicates, a constant small offset and a per-position offset chosen
 * from the current and previous item types.
 */
package com.zomato.chatsdk.activities.helpers

import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.data.ItemSelectionV2Data
import com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingConfigurationHelper
import com.zomato.ui.lib.organisms.separator.textseparator.ZSeparatorWithTextData
import com.zomato.ui.lib.organisms.snippets.icontext.ZIconTextSnippetType1Data

// Spacing rules for lists of icon-text snippets, item selections and text separators.
class ChatSpacingHelper(
    spacing: Int = ChatUiKitAccessor.getPixelOffset(R.dimen.sushi_spacing_page_side),
    adapter: ItemAdapter
) : SpacingConfigurationHelper(
    { spacing },
    { index ->
        adapter.items.getOrNull(index).let {
            // An index outside the list yields null from getOrNull, which matches no type, so this
            // predicate is false there.
            it is ZIconTextSnippetType1Data || it is ItemSelectionV2Data
        }
    },
    { position ->
        adapter.items.getOrNull(position).let {
            it is ZIconTextSnippetType1Data || it is ItemSelectionV2Data || it is ZSeparatorWithTextData
        }
    },
    { position ->
        adapter.items.getOrNull(position).let {

            // For the last item next is null, so a trailing item selection counts; a selection
            // followed by a separator does not, and one followed by an icon-text snippet does.
            val next = adapter.items.getOrNull(position + 1)
            it is ItemSelectionV2Data && (next == null || next is ZIconTextSnippetType1Data)
        }
    },
    { ChatUiKitAccessor.getPixelOffset(R.dimen.dimen_10) },
    { position ->
        val current = adapter.items.getOrNull(position)
        // For position 0 this is null, so the first item takes the else branches; for example, a
        // leading separator gets dimen_10.
        val previous = adapter.items.getOrNull(position - 1)
        when (current) {
            is ItemSelectionV2Data -> ChatUiKitAccessor.getPixelOffset(R.dimen.dimen_10)
            is ZIconTextSnippetType1Data -> when (previous) {
                is ItemSelectionV2Data -> ChatUiKitAccessor.getPixelOffset(R.dimen.sushi_spacing_loose)
                else -> spacing
            }

            is ZSeparatorWithTextData -> when (previous) {
                is ZIconTextSnippetType1Data -> ChatUiKitAccessor.getPixelOffset(R.dimen.sushi_spacing_base)
                else -> ChatUiKitAccessor.getPixelOffset(R.dimen.dimen_10)
            }

            else -> spacing
        }
    }
)
