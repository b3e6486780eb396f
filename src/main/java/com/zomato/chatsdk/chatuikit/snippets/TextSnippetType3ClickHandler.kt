/*
 * Handles a tap on a type-3 text snippet inside the interactive bubble view. It builds an
 * analytics map from the tapped item and the bubble's data and tracks it as
 * ZIA_GENERIC_TYPE_NODE_TAPPED. It then calls the bubble listener's onOptionDeselected with the
 * tapped data and the bubble data. The right-icon click does nothing.
 */
package com.zomato.chatsdk.chatuikit.snippets

import com.zomato.chatsdk.chatuikit.data.JourneyMessageBubbleData
import com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.organisms.snippets.textsnippet.TextSnippetInteraction
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data

internal class TextSnippetType3ClickHandler(private val item: SnippetItem,
                                            private val snippet: ZiaInteractiveBubbleView): TextSnippetInteraction {
    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        // The constructor's item, not the data argument, supplies the component id; item must be a
        // TextSnippetType3Data or null, otherwise this cast throws.
        val snippetData = item as TextSnippetType3Data?
        val analyticsMap = HashMap<String, String>()
        // Every key is always sent, and a missing value becomes an empty string, so the map holds
        // no nulls.
        val componentId = snippetData?.componentId ?: ""
        val componentType = "text_snippet_type_3"
        val messageId = snippet.bubbleData?.messageId ?: ""
        val internalMessageId = snippet.bubbleData?.senderId ?: ""
        // Page and journey ids come only from JourneyMessageBubbleData; other bubble types send
        // them empty.
        val journeyBubbleData = snippet.bubbleData as? JourneyMessageBubbleData
        val pageId = journeyBubbleData?.pageId ?: ""
        val journeyId = journeyBubbleData?.journeyId ?: ""
        val journeyVariableId = journeyBubbleData?.journeyVariableId ?: ""
        // chat_session_id is filled from the bubble's title.
        val chatSessionId = snippet.bubbleData?.title ?: ""
        analyticsMap["component_id"] = componentId
        analyticsMap["component_type"] = componentType
        analyticsMap["message_id"] = messageId
        analyticsMap["internal_message_id"] = internalMessageId
        analyticsMap["page_id"] = pageId
        analyticsMap["journey_id"] = journeyId
        analyticsMap["journey_variable_id"] = journeyVariableId
        analyticsMap["chat_session_id"] = chatSessionId
        ChatUiKitAccessor.getProvider().trackEvent(analyticsMap, "ZIA_GENERIC_TYPE_NODE_TAPPED")
        // The listener is called only after tracking, so the event is recorded even when no
        // listener is set.
        snippet.listener?.onOptionDeselected(data, snippet.bubbleData)
    }

    override fun onTextSnippetType3RightIconClick(data: ActionItemData?, actionContext: ActionContext?) = Unit
}
