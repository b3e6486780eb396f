/*
 * Sets item spacing for the chat list by passing fixed lambdas to SpacingConfigurationHelper:
 * extra spacing between and below items, base spacing at the top, no offset and no edge overrides.
 */
package com.zomato.chatsdk.chatuikit.helpers

import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.atoms.data.ChatDateRangePickerViewData
import com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor
import com.zomato.chatsdk.chatuikit.rv.data.ChatItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingConfigurationHelper

class ChatSpacingHelper(
    spacing: Int = ChatUiKitAccessor.getPixelOffset(R.dimen.sushi_spacing_extra),
    adapter: ItemAdapter
) : SpacingConfigurationHelper(
    betweenSpacing = { spacing },
    shouldApplyOffset = { false },
    shouldApplyTopPadding = { div -> div == 0 },
    shouldApplyBottomPadding = { position ->
        val chatUiDataItem: SnippetItem? = adapter.getItem(position)

        !(chatUiDataItem is ChatDateRangePickerViewData ||
                chatUiDataItem is ChatItemData)
    },
    conditionalBottomSpacing = { spacing },
    conditionalTopSpacing = {
        ChatUiKitAccessor.getPixelOffset(R.dimen.sushi_spacing_base)
    },
    // No custom spacing override for any item
    conditionalEdgeSpacing = { _, _, _, _, _ -> null }
)
