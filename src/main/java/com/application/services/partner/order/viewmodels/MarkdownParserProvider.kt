/*
 * Creates a new MarkdownParser on each call, for lazy initialization.
 */
package com.application.services.partner.order.viewmodels

import com.application.services.partner.utils.markdown.MarkdownParser

object MarkdownParserProvider : () -> MarkdownParser {
    override fun invoke() = MarkdownParser()
}
