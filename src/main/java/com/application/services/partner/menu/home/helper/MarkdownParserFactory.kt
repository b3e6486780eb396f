/*
 * A function object that returns a new MarkdownParser on each call; INSTANCE is one shared
 * factory.
 */
package com.application.services.partner.menu.home.helper

import com.application.services.partner.utils.markdown.MarkdownParser

class MarkdownParserFactory : () -> MarkdownParser {

    companion object {
        val INSTANCE = MarkdownParserFactory()
    }

    override fun invoke(): MarkdownParser = MarkdownParser()
}
