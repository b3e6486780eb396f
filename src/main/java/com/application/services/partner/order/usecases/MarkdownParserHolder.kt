package com.application.services.partner.order.usecases

import com.application.services.partner.utils.markdown.MarkdownParser

/**
 * Wraps a MarkdownParser so it can be passed around as one typed holder.
 */
class MarkdownParserHolder(val markdownParser: MarkdownParser)
