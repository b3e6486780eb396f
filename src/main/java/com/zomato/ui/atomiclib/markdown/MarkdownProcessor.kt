package com.zomato.ui.atomiclib.markdown

import android.text.SpannableStringBuilder

/**
 * Styles the text between a pair of [tag] markers; [applyStyle] gets the range inside the markers
 * and returns the builder with the style applied.
 */
interface MarkdownProcessor {
    val tag: String

    fun applyStyle(builder: SpannableStringBuilder, start: Int, end: Int): SpannableStringBuilder
}
