/*
 * A text view that cuts its text to a character count or to a number of wrapped lines, then
 * appends a delimiter and a bold tail that carries a TailClickSpan. The delimiter, tail text, tail
 * colour, length and on/off switch come from styled attributes in init, with string resources as
 * the fallback. setTruncatedText and truncateByWidth both call prepareTexts first, and then
 * applyTruncation builds the spannable. applyText sets the text data at once and posts a
 * TruncatedTextUpdater to the view's message queue.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import com.application.services.partner.R
import com.zomato.ui.atomiclib.AtomicStyleable
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import kotlin.math.floor
import kotlin.math.min

class ZTruncatedTextView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ZTextView(ctx, attrs, defStyleAttr, defStyleRes) {

    var tailText: String =
        context.getString(R.string.expandable_tail_text)

    var delimiter: String =
        context.getString(R.string.expandable_text_delimiter)

    /**
     * Sets how many characters of the original text setTruncatedText keeps before the delimiter.
     */
    var truncateLength: Int = 80

    var truncate = true

    var showFullTextOnClick: Boolean = true

    var tailColor: Int = 0
    /**
     * Sets how many extra characters truncateByWidth removes, beyond the delimiter and tail
     * lengths.
     */
    var bufferSuffixChars = 5

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun setTruncatedText(holder: ZTruncatedTextView, text: CharSequence) {
            try {
                if (holder.prepareTexts(text)) {
                    // Text is cut only when it is longer than the cut version would be: with
                    // length 80, a 3-character delimiter and a 9-character tail, text of 93
                    // characters or more is cut to 80 characters plus the suffix.
                    if (text.length > holder.truncateLength + holder.delimiter.length + holder.tailText.length &&
                        holder.truncate
                    ) {
                        holder.applyTruncation(text, holder.truncateLength)
                    } else {
                        holder.text = text
                    }
                }
            } catch (e: Exception) {
                // Any failure falls back to the full, uncut text.
                AtomicLibUtils.logException(e)
                holder.text = text
            }
        }

        @JvmStatic
        fun applyText(
            holder: ZTruncatedTextView,
            textData: TextData3?,
            maxLines: Int,
            delimiter: String,
            tailText: String,
            truncationStyle: Int = 6,
            delimiterFontResId: Int = R.font.okra_medium,
            useRichText: Boolean = true,
            tailTextColor: Int = R.color.sushi_black
        ) {
            try {
                // An Int.MIN_VALUE in textData.maxLines counts as unset, and so does a null
                // textData; in both cases the maxLines argument is used.
                holder.maxLines = textData?.maxLines?.takeIf { it != Int.MIN_VALUE } ?: maxLines

                ViewUtils2.setTextData(holder, textData)

                // The updater is posted rather than run at once, so it runs after the current
                // message and after setTextData has been applied.
                holder.post(
                    TruncatedTextUpdater(
                        holder,
                        textData,
                        delimiterFontResId,
                        useRichText,
                        truncationStyle,
                        delimiter,
                        tailText,
                        tailTextColor,
                        maxLines
                    )
                )
            } catch (e: Exception) {
                // On failure the text data is still applied, but without the posted truncation
                // step.
                AtomicLibUtils.logException(e)
                holder.maxLines = textData?.maxLines?.takeIf { it != Int.MIN_VALUE } ?: maxLines
                ViewUtils2.setTextData(holder, textData)
            }
        }
    }

    init {
        // Reads index 2 as the tail, 0 as the delimiter, 1 as the colour (defaulting to the
        // current text colour), 4 as the length and 3 as the on/off flag; null strings keep the
        // resource defaults.
        val ts = context?.theme?.obtainStyledAttributes(attrs, AtomicStyleable.truncatedTextViewAttrs, defStyleAttr, defStyleRes)
        ts?.let {
            tailText = ts.getString(2) ?: this.tailText
            this.delimiter = ts.getString(0) ?: this.delimiter
            tailColor = ts.getColor(1, currentTextColor)
            truncateLength = ts.getInt(4, truncateLength)
            truncate = ts.getBoolean(3, truncate)
            ts.recycle()
        }
    }

    /**
     * [applyText] on this view: at most [truncationLength] lines, cut with [truncationSuffix] and
     * followed by [remainingOffest] (e.g. a file's extension) in [remainingOffestColor], laid out
     * by truncation style [remainingOffestGravity].
     */
    fun applyText(
        textData: TextData3?,
        truncationLength: Int,
        truncationSuffix: String,
        remainingOffest: String,
        remainingOffestGravity: Int,
        remainingOffestColor: Int
    ) = applyText(this, textData, truncationLength, truncationSuffix, remainingOffest, remainingOffestGravity,
        tailTextColor = remainingOffestColor)

    /**
     * Returns false only for null or empty text. Otherwise it refills an empty delimiter or tail
     * from resources, so the length arithmetic that follows uses real lengths.
     */
    fun prepareTexts(text: CharSequence?): Boolean {
        if (TextUtils.isEmpty(text)) {
            return false
        }
        if (TextUtils.isEmpty(delimiter)) {
            delimiter = context.getString(R.string.expandable_text_delimiter)
        }
        if (TextUtils.isEmpty(tailText)) {
            tailText = context.getString(R.string.expandable_tail_text)
        }

        return true
    }

    var tailClickListener: View.OnClickListener? = null

    fun applyTruncation(text: CharSequence, index: Int) {
        // Sets the movement method so that spans in the text can receive taps.
        movementMethod = LinkMovementMethod.getInstance()

        // The index must lie within the text, or subSequence throws. The result is the first index
        // characters, then the delimiter, then the tail.
        val s = TextUtils.concat(text.subSequence(0, index), delimiter, tailText)
        val ss = SpannableString(s)

        // TailClickSpan receives the full original text. Both spans cover only the tail: for 80 +
        // 3 + 9 = 92 characters, that is positions 83 to 92.
        ss.setSpan(
            TailClickSpan(this, text),
            ss.length - tailText.length,
            ss.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ss.setSpan(
            StyleSpan(Typeface.BOLD),
            ss.length - tailText.length,
            ss.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        this.text = ss
    }

    fun truncateByWidth(text: String, maxLines: Int, dxPadding: Float) {
        if (!prepareTexts(text)) return

        try {
            // The width comes from the screen width minus dxPadding, not from the view's own
            // measured width.
            val availableWidth = floor((ViewUtils2.getScreenWidth(context) - dxPadding).toDouble()).toFloat()
            val lines = ViewUtils2.wrapTextToLines(text.toString(), availableWidth, paint)

            val count = lines.size
            val minOf = min(maxLines, count)
            var index = 0
            // Sets index to the character count of the first min(maxLines, count) wrapped lines.
            for (i in 0 until minOf) {
                index += lines[i].length
            }

            // Backs off so the suffix fits: lines of 30 and 28 characters with maxLines 2,
            // delimiter 3, tail 9 and buffer 5 give 58 − 17 = 41. Shorter totals keep the full
            // count.
            if (index >= delimiter.length + tailText.length + bufferSuffixChars) {
                index -= delimiter.length + tailText.length + bufferSuffixChars
            }

            // Text that already fits within maxLines is set unchanged; index matters only when the
            // text overflows.
            if (count <= maxLines) {
                this.text = text
            } else {
                applyTruncation(text, index)
            }
        } catch (e: Exception) {
            AtomicLibUtils.logException(e)
            // Any failure leaves the full text in place.
            this.text = text
        }
    }
}
