package com.application.services.partner.ui.fragments

import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * Renders the markdown input into the output view; an empty or missing edit text is passed through
 * to the parser as is.
 */
internal class DebugMarkdownCoroutine(private val fragment: DebugFragment) {
    suspend fun invokeSuspend() {
        val buttonText: SushiTextView = fragment.binding.markdownOutput
        val parser = fragment.markdownParser
        val result = parser.renderMarkdown(fragment.binding.markdownInput.editText?.text, 2)
        buttonText.text = result
    }
}

/** Renders the debug screen's markdown input (see [DebugMarkdownCoroutine]), the form its text watcher launches. */
internal suspend fun debugMarkdownCoroutine(fragment: DebugFragment) = DebugMarkdownCoroutine(fragment).invokeSuspend()
