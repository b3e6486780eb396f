/*
 * When invoked, posts a DeferredViewActionRunnable for the snippet onto the snippet's message
 * queue.
 */
package com.zomato.ui.lib.organisms.snippets.textbox

import com.elsavo.app.v2.locationaccuracy.DeferredViewActionRunnable

class TextBoxFocusAction(private val snippet: TextBoxSnippet) : () -> Unit {
    override fun invoke() {
        val delayMillis: Long? = 0L
        snippet.postDelayed(DeferredViewActionRunnable(snippet, 29), delayMillis ?: 500L)
    }
}
