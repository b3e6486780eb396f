/*
 * One formatting pass: takes spanned text and a version, returns the result.
 */
package com.application.services.partner.utils.markdown

import android.text.SpannableStringBuilder

interface MarkdownProcessor {
    fun process(spannableString: SpannableStringBuilder, version: Int): SpannableStringBuilder
}
