/*
 * Shows a text trimmed to a character count or a line count, with a clickable label appended to
 * switch between the trimmed and full forms. setText keeps the caller's text in originalText, and
 * every change goes through refreshText, where getDisplayableText picks the trimmed,
 * full-with-label or plain form. In line mode a one-shot layout listener must first measure where
 * the last allowed line ends, so the plain text shows until that layout pass.
 */
package com.elsavo.app.hpuikit.atom

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import com.application.services.partner.R

class HPReadMoreTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : HPTextView(context, attrs) {

    companion object {
        private const val TRIM_MODE_LINES = 0
        private const val TRIM_MODE_LENGTH = 1
        private const val DEFAULT_TRIM_LENGTH = 240
        private const val DEFAULT_LINES = 2
        private const val DEFAULT_SHOW_TRIM_EXPANDED_TEXT = true
    }

    /**
     * One shared span is attached to whichever label is shown; clicking it flips expanded and
     * redraws.
     */
    private val clickableSpan = ReadMoreToggleSpan()

    /**
     * Property initialisers run after the superclass constructor, so this picks up any text that
     * constructor already set.
     */
    var originalText: CharSequence? = text
        private set
    private var trimLength: Int
    var trimCollapsedText: CharSequence
    var trimExpandedText: CharSequence
    var trimLines: Int
    var colorClickableText: Int

    private val showTrimExpanded: Boolean
    var trimMode: Int

    /**
     * Offset where the last allowed line ends; 0 means not yet measured and -1 means trimLines
     * exceeded the line count, both of which show the untrimmed text.
     */
    private var lineEndOffset = 0
    private var bufferType: BufferType? = null
    private var lineLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * While true the trimmed text with the collapsed label is shown; each click on a label toggles
     * it.
     */
    private var expanded = true

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ReadMoreTextView)
        trimLength = typedArray.getInt(R.styleable.ReadMoreTextView_trimLength, DEFAULT_TRIM_LENGTH)
        trimCollapsedText = context.resources.getString(
            typedArray.getResourceId(R.styleable.ReadMoreTextView_trimCollapsedText, R.string.read_more)
        )
        trimExpandedText = context.resources.getString(
            typedArray.getResourceId(R.styleable.ReadMoreTextView_trimExpandedText, R.string.read_less)
        )
        trimLines = typedArray.getInt(R.styleable.ReadMoreTextView_trimLines, DEFAULT_LINES)
        colorClickableText = typedArray.getColor(
            R.styleable.ReadMoreTextView_colorClickableText_hp,
            ContextCompat.getColor(context, R.color.colorAccentHP)
        )
        showTrimExpanded = typedArray.getBoolean(
            R.styleable.ReadMoreTextView_showTrimExpandedText,
            DEFAULT_SHOW_TRIM_EXPANDED_TEXT
        )
        trimMode =
            typedArray.getInt(R.styleable.ReadMoreTextView_trimModeReadMore, TRIM_MODE_LINES)
        typedArray.recycle()

        // Line mode needs a laid-out text to find line ends. The listener removes itself after
        // measuring, and setText registers it again for each new text.
        if (trimMode == TRIM_MODE_LINES) {
            lineLayoutListener = object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    try {
                        // trimLines 0 takes the end of the first line; trimLines 3 on a five-line
                        // layout takes the end of the third line; anything above lineCount gives
                        // -1.
                        lineEndOffset = when (trimLines) {
                            0 -> layout.getLineEnd(0)
                            in 1..lineCount -> layout.getLineEnd(trimLines - 1)
                            else -> -1
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    refreshText()
                }

            }
            viewTreeObserver.addOnGlobalLayoutListener(lineLayoutListener)
        }

        refreshText()
    }

    /**
     * Changes the length-mode cut point and the line-mode fallback, then redraws at once.
     */
    fun setTrimLength(trimLength: Int) {
        this.trimLength = trimLength
        refreshText()
    }

    // =============================================================================================
    // Private methods
    // =============================================================================================
    private fun getDisplayableText(): CharSequence? {
        return when {
            trimMode == TRIM_MODE_LENGTH && originalText != null && originalText!!.length > trimLength -> {
                if (expanded) {
                    buildCollapsedText()
                } else {
                    buildExpandedText()
                }
            }
            trimMode == TRIM_MODE_LINES && originalText != null && lineEndOffset > 0 -> {
                if (expanded) {
                    // The collapsed form is used only when the layout really has more lines than
                    // trimLines; shorter text shows as is.
                    if (layout.lineCount > trimLines) buildCollapsedText() else originalText
                } else {
                    buildExpandedText()
                }
            }
            else -> {
                originalText
            }
        }
    }


    private fun refreshText() {
        // super.setText bypasses the override, so the shown form never replaces originalText or
        // re-registers the listener.
        super.setText(getDisplayableText(), bufferType)
        // LinkMovementMethod lets the ClickableSpan receive taps, and the transparent highlight
        // hides the tap selection tint.
        movementMethod = LinkMovementMethod.getInstance()
        highlightColor = Color.TRANSPARENT
    }

    private fun buildCollapsedText(): SpannableStringBuilder {
        var trimEndIndex = originalText!!.length
        when (trimMode) {
            TRIM_MODE_LINES -> {
                // leaves room for "... " and the collapsed label on the last visible line
                trimEndIndex = (lineEndOffset - (
                        trimCollapsedText.length + 5)
                        )
                // Example: the second line ends at offset 80 and the label has 9 characters, so
                // the cut is at 66; a negative result falls back to trimLength + 1 capped at the
                // text length.
                if (trimEndIndex < 0) trimEndIndex = minOf(trimLength + 1, originalText!!.length)
            }
            // Length mode keeps trimLength + 1 characters, 241 with the default, before the
            // ellipsis and label.
            TRIM_MODE_LENGTH -> trimEndIndex = trimLength + 1
        }

        return SpannableStringBuilder(originalText, 0, trimEndIndex)
            .append("... ")
            .append(trimCollapsedText).apply {
                // The span covers only the appended label, so tapping the ellipsis or body text
                // does nothing.
                setSpan(
                    clickableSpan, length - trimCollapsedText.length,
                    length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
    }

    private fun buildExpandedText(): CharSequence? {
        // With showTrimExpanded false the full text carries no label, so once opened it cannot be
        // collapsed by tapping.
        if (showTrimExpanded) {
            return SpannableStringBuilder(originalText, 0, originalText!!.length)
                .append(trimExpandedText).also { ssb ->
                    ssb.setSpan(
                        clickableSpan, ssb.length - trimExpandedText.length,
                        ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
        }
        return originalText
    }

    // =============================================================================================
    // Override methods
    // =============================================================================================

    override fun setText(text: CharSequence, type: BufferType) {
        // Clearing lineEndOffset makes the new text show untrimmed until the listener remeasures
        // it on the next layout.
        originalText = text
        bufferType = type
        lineEndOffset = 0
        lineLayoutListener?.let {
            viewTreeObserver.removeOnGlobalLayoutListener(it)
            viewTreeObserver.addOnGlobalLayoutListener(it)
        }
        refreshText()
    }

    // =============================================================================================
    // Inner classes
    // =============================================================================================

    /**
     * Span to  show/hide when text is clicked
     */
    private inner class ReadMoreToggleSpan : ClickableSpan() {

        override fun onClick(widget: View) {
            expanded = !expanded
            refreshText()
        }

        override fun updateDrawState(ds: TextPaint) {
            // Not calling super leaves out the default underline; only the colour is applied.
            ds.color = colorClickableText
        }
    }
}
