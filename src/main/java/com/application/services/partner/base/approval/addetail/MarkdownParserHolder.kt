/*
 * Holds a single MarkdownParser instance, with an empty companion object.
 */
package com.application.services.partner.base.approval.addetail

import com.application.services.partner.utils.markdown.MarkdownParser

class MarkdownParserHolder(val markdownParser: MarkdownParser) {
    companion object
}
