package com.application.services.uikit.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.text.Annotation
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.util.AttributeSet
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.zomato.sushilib.atoms.textviews.SushiTextView

class UnderlineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SushiTextView(context, attrs, defStyleAttr) {

    private val underlinePath = Path()
    private val underlinePaint = Paint()
    private val underlineOffset: Float = AppContextHolder.getDimension(R.dimen.sushi_spacing_micro)

    companion object {
        const val UNDERLINE_KEY = "underline"
        const val VALUE_DOTTED = "dotted"
    }

    init {
        underlinePaint.color = AppContextHolder.getColor(R.color.textColorPrimary)
        underlinePaint.style = Paint.Style.STROKE
        val dashLength = AppContextHolder.getDimension(R.dimen.sushi_spacing_micro)
        underlinePaint.pathEffect = DashPathEffect(
            floatArrayOf(
                dashLength,
                dashLength
            ), 0f
        )
        underlinePaint.strokeWidth = AppContextHolder.getDimension(R.dimen.sushi_spacing_pico)
    }

    /**
     * Underlines are drawn after the normal text so they sit on top of it.
     */
    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // Only spanned text can carry the annotations; plain text or a view not yet laid out draws
        // nothing extra.
        val spanned = text as? Spanned ?: return
        val localLayout = layout ?: return

        val hPadding = totalPaddingStart.toFloat()
        val vPadding = totalPaddingTop.toFloat()
        val saveCount = canvas.save()
        // Layout coordinates exclude padding, so the canvas is shifted by the total start and top
        // padding first.
        canvas.translate(hPadding, vPadding)
        try {
            drawDottedUnderlines(canvas, spanned)
        } finally {
            // Restoring in finally keeps the translation from leaking into later drawing even if
            // underline drawing throws.
            canvas.restoreToCount(saveCount)
        }
    }

    private fun drawDottedUnderlines(canvas: Canvas, spanned: Spanned) {
        // Only annotations with key "underline" and value "dotted" are drawn; other annotations
        // are ignored.
        val annotations =
            spanned.getSpans(0, spanned.length, Annotation::class.java)
                .filter { it.key == UNDERLINE_KEY && it.value == VALUE_DOTTED }
        if (annotations.isEmpty()) return
        annotations.forEach { annotation ->

            val spanStart = spanned.getSpanStart(annotation)
            val spanEnd = spanned.getSpanEnd(annotation)
            val startLine = layout.getLineForOffset(spanStart)
            // Uses spanEnd - 1 because spanEnd is exclusive; for a span ending exactly at a line
            // break this keeps the underline off the next line.
            val endLine = layout.getLineForOffset(spanEnd - 1)

            for (line in startLine..endLine) {

                val lineStart = layout.getLineStart(line)
                // Only the first line is clipped to the span start; later lines measure from their own start.
                val lStart = if (line == startLine) spanStart.coerceAtLeast(lineStart) else lineStart
                // The underline on each line stops at the span end or the line end, whichever
                // comes first.
                val lEnd = spanEnd.coerceAtMost(layout.getLineEnd(line))

                val startX = layout.getPrimaryHorizontal(lStart)
                // When the underline runs to the end of the line, the line's right edge is used so
                // trailing text is fully covered.
                val endX =
                    if (lEnd == layout.getLineEnd(line)) layout.getLineRight(line)
                    else layout.getPrimaryHorizontal(lEnd)
                val width = endX - startX

                // The underline sits one micro spacing below the baseline, clear of descenders'
                // baseline.
                val baseY = layout.getLineBaseline(line) + underlineOffset

                // One path is reused across segments to avoid allocating during draw.
                underlinePath.reset()
                underlinePath.moveTo(startX, baseY)
                underlinePath.lineTo(startX + width, baseY)
                canvas.drawPath(underlinePath, underlinePaint)
            }
        }
    }

    /**
     * Set the text and apply a dotted underline to a specific portion of it.
     *
     * @param fullText The complete text for the view.
     * @param textToUnderline The specific sequence of characters within fullText to underline.
     */
    fun underlineText(fullText: CharSequence, textToUnderline: String) {
        val spannableString = SpannableString(fullText)
        val annotation = Annotation(UNDERLINE_KEY, VALUE_DOTTED)

        // Only the first occurrence of textToUnderline is marked; if it is absent the text is set
        // with no underline.
        val startIndex = spannableString.indexOf(textToUnderline)
        if (startIndex >= 0) {
            val endIndex = startIndex + textToUnderline.length
            spannableString.setSpan(
                annotation,
                startIndex,
                endIndex,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        text = spannableString
    }

    /**
     * Convenience method to change the color of the dotted underline.
     *
     * @param color The color to use for the underline.
     */
    fun setUnderlineColor(color: Int) {
        underlinePaint.color = color
    }

    /**
     * Convenience method to change the size of the dots and the gaps.
     *
     * @param length The length of the dots, in pixels.
     */
    fun setUnderlineDashLength(length: Float) {
        // Dash and gap share the same length, giving evenly spaced dots.
        underlinePaint.pathEffect = DashPathEffect(floatArrayOf(length, length), 0f)
    }

    /**
     * Convenience method to change the stroke width of the dotted underline.
     *
     * @param width The width of the line, in pixels.
     */
    fun setUnderlineStrokeWidth(width: Float) {
        underlinePaint.strokeWidth = width
    }

}
