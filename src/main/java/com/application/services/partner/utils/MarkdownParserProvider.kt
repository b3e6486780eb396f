/*
 * Factory function object that returns a new MarkdownParser on each call.
 */
package com.application.services.partner.utils

import com.application.services.partner.utils.markdown.MarkdownParser

object MarkdownParserProvider : () -> MarkdownParser {
    override fun invoke() = MarkdownParser()
}
