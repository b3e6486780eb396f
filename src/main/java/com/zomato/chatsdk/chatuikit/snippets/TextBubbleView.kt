/*
 * Shows a text chat message, with an optional icon, inside the bubble's placeholder layout. The
 * init block inflates the bubble layout, takes the icon and text views from it, and adds it to the
 * placeholder. setData binds the base bubble first, stores the message, and passes the title to
 * setText. setText chooses between a cut-down text with a bold read-more tail and plain text
 * limited to maxLines. The isSelected flag and colour it reads come from messageData, which
 * setData sets first.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.data.ChatBubbleData2
import com.zomato.chatsdk.chatuikit.data.ChatSnippetData
import com.zomato.chatsdk.chatuikit.helpers.setupLinks
import com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.SpanUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * Limit in characters, measured on the formatted text, above which the message is cut and ends
 * with the read-more label.
 */
private const val MAX_TEXT_LIMIT = 512

/**
 * Custom view in the chat sdk to show text message body
 *
 * Text Snippet/Message according to data shows either just text or
 * text with icon.
 */
open class TextBubbleView @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0,
    listener: TextBubbleInteraction? = null
) : BaseChatBubble(ctx, attributeSet, defStyle, defStyleRes, listener) {
    /**
     * Used both as the icon colour and as the default text colour in setText.
     */
    private val textColorRes = R.color.sushi_black
    var messageData: ChatSnippetData? = null
    private val infoIcon: ZIconFontTextView
    private val messageText: ZTextView
    /**
     * Only ChatSnippetData is bound here after the base bubble. A null title leaves the previous
     * text in place.
     */
    override fun setData(data: ChatBubbleData2?) {
        super.setData(data)
        (data as? ChatSnippetData)?.let {
            messageData = it
            // messageData must be assigned before this call because setText reads its isSelected
            // and color.
            it.title8?.let { title -> setText(title) }

            var shouldShowIcon = false
            it.icon2?.let { iconData ->
                ViewUtils2.setIconData(
                    infoIcon,
                    IconTextData.create(
                        iconData,
                        colorToolbarResId = textColorRes
                    )
                )
                shouldShowIcon = true
            }
            // The icon is hidden only when icon2 is null; this method never sets it back to
            // visible.
            if (!shouldShowIcon) {
                infoIcon.visibility = GONE
            }
        }
    }

    private fun setText(textData: TextData2) {
        val text3Data = TextData3.fromTextModel(
            type = 14,
            textModel = textData,
            colorAttr = R.attr.color_text_default,
            defaultColorResId = textColorRes
        )
        // Unselected messages may be cut with read-more; selected ones always go through
        // setTextData with a line limit.
        if (messageData?.isSelected != true) {
            val bubbleText = text3Data.text
            // Length is checked on the formatted text, not on the raw string.
            if (ViewUtils2.getFormattedText(context, bubbleText.toString()).length > MAX_TEXT_LIMIT) {
                messageText.visibility =
                    if (bubbleText.isNullOrEmpty()) GONE
                    else VISIBLE

                val _readMoreSpannable = messageText.context.getString(R.string.chat_sdk_read_more)

                // Keeps MAX_TEXT_LIMIT minus the label length, so the joined text is exactly
                // MAX_TEXT_LIMIT long. For example, a 9-character label keeps 503 characters, and
                // 503 + 9 = 512.
                val firstParagraph = ViewUtils2.getFormattedText(messageText.context, bubbleText.toString())
                    .subSequence(0, MAX_TEXT_LIMIT - _readMoreSpannable.length)

                val text = TextUtils.concat(firstParagraph, _readMoreSpannable)

                val updatedText: SpannableStringBuilder = SpannableStringBuilder(text)

                // Size and colour spans cover the whole text, including the read-more label.
                SpanUtils.applyAbsoluteTextSize(
                    updatedText,
                    messageText.context,
                    fontSizeIntVal = text3Data.fontSize
                )
                // Uses the title colour when it resolves, and otherwise the value of
                // text3Data.getBaseSize.
                SpanUtils.applyForegroundColor(
                    updatedText,
                    messageText.context,
                    colorInt = ViewUtils2.getColorFromData(
                        messageText.context,
                        textData.color
                    ) ?: text3Data.getBaseSize(messageText.context)
                )
                // TextLinkSpan covers only the appended label, counted back from the end of the
                // builder, and receives this view.
                updatedText.setSpan(
                    TextLinkSpan(messageText, text3Data, this),
                    updatedText.length - _readMoreSpannable.length,
                    updatedText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The same label range is also given the bold Sushi text appearance.
                updatedText.setSpan(
                    TextAppearanceSpan(
                        messageText.context,
                        R.style.TextAppearance_Sushi_Bold
                    ),
                    updatedText.length - _readMoreSpannable.length,
                    updatedText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // No maxLines limit is applied in this branch; the length cut alone bounds the
                // text.
                messageText.text = updatedText
            } else {
                // Text at or under the limit keeps its own maxLines, defaulting to 2 lines.
                val defaultMaxLines = textData.maxLines
                ViewUtils2.setTextData(
                    messageText,
                    text3Data,
                    goneIfEmpty = true,
                    maxLines = defaultMaxLines ?: 2
                )
            }
            // apply link color
            ViewUtils2.getColorFromData(
                context,
                messageData?.color ?: textData.color
            )?.let {
                // Link colour prefers the message colour over the title colour, and falls back to
                // text3Data.getBaseSize when neither resolves.
                messageText.setupLinks(it)
            } ?: messageText.setupLinks(text3Data.getBaseSize(context))
        } else {
            // Selected messages skip the length cut and show the text limited to maxLines, 2 by
            // default.
            val maxLines = textData.maxLines
            ViewUtils2.setTextData(
                messageText,
                text3Data,
                goneIfEmpty = true,
                maxLines = maxLines ?: 2
            )
            ViewUtils2.getColorFromData(
                context,
                messageData?.color ?: textData.color
            )?.let {
                messageText.setupLinks(it)
            } ?: messageText.setupLinks(text3Data.getBaseSize(context))
        }
    }

    init {
        // The layout is inflated without a parent, so its layout params are set by hand below
        // before it is added.
        val root = inflate(ctx, R.layout.chat_text_bubble, null)
        // The placeholder is looked up in this view's own hierarchy, which is in place once the
        // superclass constructor has finished.
        val placeholderLayout: LinearLayout = findViewById(R.id.layout_placeholder)
        infoIcon = root.findViewById(R.id.info_icon)
        messageText = root.findViewById(R.id.message_area)
        root.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // Adds a size_3 top margin above the text bubble.
            setMargins(0, AtomicLibUtils.getDimensionOffset(com.application.services.partner.R.dimen.size_3), 0, 0)
        }
        placeholderLayout.addView(root)

        // The two modes are exclusive: with long-press enabled, messageText is registered through
        // this view's setOnLongClickListener and the text is not selectable; otherwise the text
        // becomes selectable instead.
        if (ChatUiKitAccessor.getProvider().isMessageLongPressEnabled()) {
            this.setOnLongClickListener(messageText)
        } else {
            messageText.setTextIsSelectable(true)
        }
    }

    interface TextBubbleInteraction : BubbleActionListener
}
