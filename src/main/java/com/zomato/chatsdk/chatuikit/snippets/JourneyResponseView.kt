/*
 * Shows a journey response message as a vertical stack of child views built from the message's
 * curated snippets, and reports an analytics event for each snippet it handles. On each bind,
 * setData clears the placeholder layout and then walks the snippet list in order.
 * TextSnippetType3Data items become TextSnippet2 views and raise a rendered event. Any other
 * snippet type is skipped and raises an unsupported event. A null list raises a single empty event
 * and skips the base bubble binding.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.data.ChatBubbleData2
import com.zomato.chatsdk.chatuikit.data.JourneyResponseMessageBubbleData
import com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor
import com.zomato.ui.lib.organisms.snippets.textsnippet.TextSnippet2
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data

/**
 * Custom view in the chat sdk to show Journey Response
 *
 * Journey Response can be of multiple types of snippet so the placeholderLayout is used
 * and it can be configured to show any view/dynamic snippet according to requirement
 */

class JourneyResponseView @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0,
    config: JourneyViewConfig? = null
) : BaseChatBubble(ctx, attributeSet, defStyle, defStyleRes, config) {
    /**
     * Looked up once during construction, after the superclass constructor has run; if the id is
     * not found, snippets are still built and tracked but never shown.
     */
    private val placeholderLayout: LinearLayout? = findViewById(R.id.layout_placeholder)
    /**
     * Holds the last message accepted by setData; it is only written here.
     */
    private var messageData: JourneyResponseMessageBubbleData? = null

    /**
     * Event names passed to the provider's trackEvent: one per rendered text snippet, one per
     * skipped snippet, and one when the snippet list is null.
     */
    companion object {
        private const val JOURNEY_RESPONSE_MESSAGE_COMPONENT_RENDERED = "JOURNEY_RESPONSE_MESSAGE_COMPONENT_RENDERED"
        private const val UNSUPPORTED_JOURNEY_RESPONSE_MESSAGE_COMPONENT = "UNSUPPORTED_JOURNEY_RESPONSE_MESSAGE_COMPONENT"
        private const val EMPTY_JOURNEY_RESPONSE_MESSAGE = "EMPTY_JOURNEY_RESPONSE_MESSAGE"
    }

    /**
     * Ignores data of any other type, including null, so the previous content stays and
     * super.setData is not called. A non-null but empty snippet list adds no views and sends no
     * events, yet still binds the base bubble.
     */
    override fun setData(data: ChatBubbleData2?) {
        (data as? JourneyResponseMessageBubbleData)?.let {
            messageData = it
            // Clears views from any earlier binding so that rebinding the same view does not stack
            // duplicate snippets.
            placeholderLayout?.removeAllViews()
            val snippets = it.curatedSnippets
            if (snippets != null) {
                snippets.forEach { snippetData ->
                    if (snippetData is TextSnippetType3Data) {
                        // A fresh TextSnippet2 is created for every supported snippet on every
                        // bind; old views are never reused.
                        val textSnippet2 = TextSnippet2(context, null, 0, null)
                        textSnippet2.setData(snippetData)
                        textSnippet2.layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        placeholderLayout?.addView(textSnippet2)
                        // Null ids, and the message id fields below, are sent as empty strings, so
                        // every map value is a non-null String.
                        val componentId = snippetData.componentId ?: ""
                        val componentType = "text_snippet_type_3"
                        val map = hashMapOf(
                            "component_id" to componentId,
                            "component_type" to componentType,
                            "message_id" to (it.messageId ?: ""),
                            "internal_message_id" to (it.internalMessageId ?: ""),
                            "chat_session_id" to (it.messageSessionId ?: "")
                        )
                        ChatUiKitAccessor.getProvider().trackEvent(
                            map,
                            JOURNEY_RESPONSE_MESSAGE_COMPONENT_RENDERED
                        )
                    } else {
                        // An unsupported snippet adds no view and sends no component fields, only
                        // the message identifiers.
                        val map = hashMapOf(
                            "message_id" to (it.messageId ?: ""),
                            "internal_message_id" to (it.internalMessageId ?: ""),
                            "chat_session_id" to (it.messageSessionId ?: "")
                        )
                        ChatUiKitAccessor.getProvider().trackEvent(
                            map,
                            UNSUPPORTED_JOURNEY_RESPONSE_MESSAGE_COMPONENT
                        )
                    }
                }
                // The base bubble is bound only after all snippet views are added, and only when
                // the list is non-null.
                super.setData(it)
            } else {
                // Null snippet list: nothing is added after the clear above, so the bubble is left
                // empty.
                val map = hashMapOf(
                    "message_id" to (it.messageId ?: ""),
                    "internal_message_id" to (it.internalMessageId ?: ""),
                    "chat_session_id" to (it.messageSessionId ?: "")
                )
                ChatUiKitAccessor.getProvider().trackEvent(
                    map,
                    EMPTY_JOURNEY_RESPONSE_MESSAGE
                )
            }
        }
    }

    interface JourneyViewConfig : BubbleActionListener
}
