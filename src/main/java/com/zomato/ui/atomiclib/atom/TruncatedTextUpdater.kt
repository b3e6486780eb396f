/*
 * Runnable that sets a ZTruncatedTextView's text from its data, sized to the view's current width.
 * It measures the text with a paint built from the given font and size. If the text needs more
 * lines than maxLines, it is cut to fit and a delimiter plus tail text is appended. Otherwise the
 * full text is set. Any exception falls back to plain text data with a line limit.
 */
package com.zomato.ui.atomiclib.atom

import android.text.TextPaint
import android.text.TextUtils
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.zomato.ui.atomiclib.data.text.ZTextData as TextData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.SpanUtils
import com.zomato.ui.atomiclib.utils.ViewUtils

class TruncatedTextUpdater(
    val textView: ZTruncatedTextView,
    val textData: TextData?,
    val fontResId: Int,
    val useRichText: Boolean,
    val truncationStyle: Int,
    val delimiter: String,
    val tailText: String,
    val tailTextColor: Int,
    val fallbackMaxLines: Int,
) : Runnable {
    override fun run() {
        try {
            // The end margin is subtracted from the view width, so a 300px view with a 16px end
            // margin measures text against 284px.
            val maxWidth = (textView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0
            val maxTextWidth = textView.width - maxWidth
            val textPaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG)
            // The size comes from the data's font size, or 22 when it is missing, and is also
            // passed to truncation as the line height.
            val lineHeight =
                textView.resources.getDimension(ZTextView.styleHelper.textSizeResFor(textData?.fontSize ?: 22))
            textPaint.apply {
                typeface = ResourcesCompat.getFont(textView.context, fontResId)
                textSize = lineHeight
            }
            val text = if (useRichText) {
                ViewUtils.parseMarkdownTextDefaults(textView.context, textData?.text?.toString())
            } else {
                textData?.text?.toString()
            }
            // Only a count above maxLines triggers truncation, so text that exactly fills maxLines
            // is kept whole.
            if (ViewUtils.countTextLines(text?.toString().orEmpty(), maxTextWidth.toFloat(), textPaint) > textView.maxLines) {
                // truncate text
                val truncatedText = ViewUtils.truncateTextToLines(
                    textView.context,
                    text?.toString().orEmpty(),
                    maxTextWidth.toFloat(),
                    textView.maxLines,
                    lineHeight.toInt(),
                    truncationStyle,
                )
                // The tail reuses the body's font size so both parts match, and the delimiter
                // comes before the tail text.
                val tailTextData: TextData = TextData.create(
                    fontSize = textData?.fontSize ?: 22,
                    text = delimiter + tailText,
                    textColor = tailTextColor,
                )
                // Body and tail are spanned separately, so each keeps its own color and style.
                textView.text = TextUtils.concat(
                    SpanUtils.buildSpannedText(textView.context, textData, truncatedText, useRichText),
                    SpanUtils.buildSpannedText(textView.context, tailTextData, null, useRichText),
                )
            } else {
                textView.text = if (useRichText) {
                    ViewUtils.parseMarkdownTextDefaults(textView.context, textData?.text?.toString().orEmpty())
                } else {
                    textData?.text
                }
            }
        } catch (e: Exception) {
            AtomicLibUtils.logException(e)
            // A null limit or Int.MIN_VALUE from the data means no limit was given, so
            // fallbackMaxLines is used instead.
            textView.maxLines = textData?.maxLines.takeIf { it != Int.MIN_VALUE } ?: fallbackMaxLines
            ViewUtils.setTextData(textView, textData)
        }

    }
}
