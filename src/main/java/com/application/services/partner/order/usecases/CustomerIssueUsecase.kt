package com.application.services.partner.order.usecases

import com.application.services.partner.utils.markdown.MarkdownParser

open class CustomerIssueUsecase {

    /**
     * Each invoke builds a new MarkdownParser, so no parser instance is shared between callers.
     */
    object MarkdownParserProvider : Function0<MarkdownParser> {
        override fun invoke(): MarkdownParser {
            return MarkdownParser()
        }
    }

}
