package com.zomato.ui.atomiclib.atom.staticviews.textlayoutbuilder

import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils

/**
 * Builds the static layouts of multi-line text.
 */
object TextLayoutFactory {

    /**
     * Lays out the first [end] characters of [text] in [width] px, cut with [ellipsize] at
     * [ellipsizedWidth] px after [maxLines] lines.
     */
    @JvmStatic
    fun create(
        text: CharSequence,
        end: Int,
        paint: TextPaint,
        width: Int,
        alignment: Layout.Alignment,
        spacingMultiplier: Float,
        includePadding: Boolean,
        ellipsize: TextUtils.TruncateAt?,
        ellipsizedWidth: Int,
        maxLines: Int,
        hyphenationFrequency: Int,
        breakStrategy: Int,
    ): StaticLayout =
        StaticLayout.Builder.obtain(text, 0, end, paint, width)
            .setAlignment(alignment)
            .setLineSpacing(0f, spacingMultiplier)
            .setIncludePad(includePadding)
            .setEllipsize(ellipsize)
            .setEllipsizedWidth(ellipsizedWidth)
            .setMaxLines(maxLines)
            .setHyphenationFrequency(hyphenationFrequency)
            .setBreakStrategy(breakStrategy)
            .build()
}
