package com.application.services.partner.support.ui.viewmodels

import com.application.services.partner.support.model.responses.SupportText

/**
 * Turns markdown support text into formatted text; returns null when the source is not a
 * [SupportText].
 */
internal class MarkdownSupportTextRenderer(
    private val source: Any?,
    private val curator: SupportTileCurator,
) {

    /**
     * Returns null for any source that is not a SupportText, and the input unchanged when it is
     * not flagged as markdown.
     */
    suspend fun render(): SupportText? {
        val sourceText = source as? SupportText ?: return null
        if (!sourceText.isMarkdown) {
            return sourceText
        }

        // Only the spanned copy carries the parsed result; textVal keeps the raw markdown.
        val renderedText = curator.markdownParser.parse(sourceText.textVal, 1)
        return sourceText.copy(parsedText = renderedText)
    }
}
