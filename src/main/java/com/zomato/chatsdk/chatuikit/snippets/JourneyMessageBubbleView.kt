/*
 * Shows a journey chat message whose header snippet is placed in a placeholder layout above the
 * base bubble content, and logs a tracking event for each bind. setData handles only
 * JourneyMessageBubbleData. A TextSnippetType3Data header is drawn and logged as rendered, another
 * header type is logged as unsupported, and a missing header is logged as empty. The base class's
 * setData runs only when a header is present.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.data.CarouselBubbleData
import com.zomato.chatsdk.chatuikit.data.JourneyMessageBubbleData
import com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor
import com.zomato.ui.atomiclib.utils.ViewUtils2.getDimenPixels
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.organisms.snippets.textsnippet.TextSnippet2
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data

class JourneyMessageBubbleView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    interaction: JourneyMessageBubbleView.Interaction? = null
) : ZiaInteractiveBubbleView(
    ctx,
    attrs,
    defStyleAttr,
    defStyleRes,
    interaction
) {

    private var journeyMessage : JourneyMessageBubbleData? = null

    /**
     * Property initialisers run after the ZiaInteractiveBubbleView constructor, so this finds the
     * placeholder only in views the base class has already set up; otherwise it is null and every
     * use below is skipped.
     */
    private val placeholderLayout3: LinearLayout? = findViewById(R.id.layout_placeholder)

    interface Interaction : ZiaInteractiveBubbleView.InteractiveActionListener

    companion object {
    }

    init {
        // The width is capped by the base class's maximum placeholder width, while the height
        // follows the content.
        placeholderLayout3?.layoutParams = LinearLayout.LayoutParams(getMaxPlaceholderWidthInPixels(),
            LinearLayout.LayoutParams.WRAP_CONTENT)
    }

    // Renders the journey header and reports whether it was rendered, unsupported or missing
    override fun setData(data: CarouselBubbleData?) {
        (data as? JourneyMessageBubbleData)?.run {
            // Any other CarouselBubbleData subtype, or null, skips this whole block, so nothing is
            // drawn or logged and journeyMessage keeps its old value.
            journeyMessage = this
            // Clearing on each bind means a reused bubble never shows the previous message's
            // header.
            placeholderLayout3?.removeAllViews()
            if(this.headerData != null){
                when(val headerItemData: SnippetItem? = this.headerData) {
                    is TextSnippetType3Data -> {
                        val textSnippet = TextSnippet2(context = context, interaction = null)
                        textSnippet.setData(headerItemData)
                        val textSnippetLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT)
                        textSnippetLayoutParams.marginStart = getDimenPixels(R.dimen.sushi_spacing_mini, context)
                        textSnippet.layoutParams = textSnippetLayoutParams
                        // Index 0 places the header before any views the placeholder already
                        // holds.
                        placeholderLayout3?.addView(textSnippet, 0)

                        // Each null field is sent as an empty string, so the event map never holds
                        // null values.
                        ChatUiKitAccessor.getProvider().trackEvent(
                            hashMapOf("component_id" to (headerItemData.componentId ?: ""),
                                "component_type" to "text_snippet_type_3",
                                "message_id" to (messageId ?: ""),
                                "internal_message_id" to (senderId ?: ""),
                                "page_id" to (pageId ?: ""),
                                "journey_id" to (journeyId ?: ""),
                                "journey_variable_id" to (journeyVariableId ?: ""),
                                "chat_session_id" to (title ?: "")),
                            "JOURNEY_MESSAGE_RENDERED"
                        )
                    }

                    else -> ChatUiKitAccessor.getProvider().trackEvent(
                        hashMapOf("message_id" to (messageId ?: ""),
                            "internal_message_id" to (senderId ?: ""),
                            "page_id" to (pageId ?: ""),
                            "journey_id" to (journeyId ?: ""),
                            "journey_variable_id" to (journeyVariableId ?: ""),
                            "chat_session_id" to (title ?: "")),
                        "UNSUPPORTED_JOURNEY_MESSAGE_COMPONENT"
                    )
                }
                super.setData(data)
            }
            else{
                // The base setData is not called on this path, so the base bubble content is not
                // rebound for an empty header.
                ChatUiKitAccessor.getProvider().trackEvent(
                    hashMapOf("message_id" to (messageId ?: ""),
                        "internal_message_id" to (senderId ?: ""),
                        "page_id" to (pageId ?: ""),
                        "journey_id" to (journeyId ?: ""),
                        "journey_variable_id" to (journeyVariableId ?: ""),
                        "chat_session_id" to (title ?: "")),
                    "EMPTY_JOURNEY_MESSAGE")
            }

        }
    }


}
