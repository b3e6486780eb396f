/*
 * Turns "$" placeholders in a text into icon-font glyphs. applyIconSpans swaps each "$", left to
 * right, for the matching replacements entry. It then lays an IconSpan over each inserted run,
 * using the per-index color and size or the defaults, and optionally a
 * VerticalCenterAlignTextSpan. Spans already on the input are moved to shifted offsets computed by
 * shiftOffset.
 */
package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils

class TextIconSupportUtils {
    companion object {
        fun applyIconSpans(
            context: Context,
            text: CharSequence,
            replacements: Array<String>?,
            colors: IntArray?,
            sizes: FloatArray?,
            defaultSize: Float,
            defaultColor: Int,
            shouldCenterVerticalAlign: Boolean
        ): CharSequence {
            if (replacements == null || TextUtils.isEmpty(text)) return text

            val textWithSpans = SpannableString(text)

            val existingSpans = textWithSpans.getSpans(0, text.length, Any::class.java)

            val temp = StringBuilder(text)

            val indices = IntArray(replacements.size)

            // Replace each "$" with the replacement words
            for (i in replacements.indices) {
                val idx = temp.indexOf("\$")
                // If there are fewer "$" than replacements, the whole call returns the original
                // text. Any "$" beyond the replacements count stays literal.
                if (idx < 0) return text
                temp.replace(idx, idx + "\$".length, replacements[i])
                // Only the start offset is kept. A longer replacement shifts later text, so the
                // input's own span offsets are mapped through shiftOffset below.
                indices[i] = idx
            }

            // Create new SpannableString with replaced text
            val spanned = SpannableString(temp.toString())

            // Apply an icon span for each replacement
            for (i in replacements.indices) {
                // A missing or too-short colors or sizes array falls back to the defaults for that
                // index.
                val color = colors?.getOrNull(i) ?: defaultColor
                val size = sizes?.getOrNull(i) ?: defaultSize

                val iconSpan = try {
                    IconSpan(
                        ThemeUtils.resolveFontAttribute(R.attr.fontFamilyIcon, context),
                        color,
                        size
                    )
                } catch (e: Resources.NotFoundException) {
                    // If the icon font can't be resolved, this run stays plain text while the
                    // other runs still get their spans.
                    continue
                }

                val start = indices[i]
                val end = start + replacements[i].length
                spanned.setSpan(iconSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                if (shouldCenterVerticalAlign) {
                    val verticalCenterAlignTextSpan = VerticalCenterAlignTextSpan()
                    val start = indices[i]
                    val end = start + replacements[i].length
                    spanned.setSpan(verticalCenterAlignTextSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            // Original spans are copied at their offsets mapped into the new text with flags 0,
            // after the icon spans are set.
            for ( span in existingSpans) {
                spanned.setSpan(
                    span,
                    shiftOffset(textWithSpans.getSpanStart(span), indices, replacements),
                    shiftOffset(textWithSpans.getSpanEnd(span), indices, replacements),
                    0
                )
            }
            return spanned
        }

        /**
         * Maps an input offset to the output text by adding, for each placeholder that starts
         * before it, the replacement length minus the one "$" it replaced. Because indices hold
         * output positions, the shift so far is subtracted to recover input positions. Example:
         * "a$b$c" with "XY","Z" gives indices 1 and 4; offset 4 gains 1 then 0, giving 5, the "c"
         * in "aXYbZc".
         */
        private fun shiftOffset(offset: Int, indices: IntArray, replacements: Array<String>): Int {
            var shift = 0
            for (i in indices.indices) {
                val originalIdx = indices[i] - shift
                if (originalIdx >= offset) break
                shift += replacements[i].length - 1
            }
            return offset + shift
        }

    }

}
