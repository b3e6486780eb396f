package com.facebook.appevents.codeless

import com.zomato.chatsdk.chatuikit.snippets.MediaBubbleSnippet

/**
 * A view's post-layout step, chosen by kind:
 * - 24: the chat HTML bubble (MediaBubbleSnippet) shows its read-more button once its text is laid
 *   out and turns out longer than the bubble's line limit;
 * - other kinds have no step here.
 */
class ReadMoreVisibilityUpdate(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            24 -> (target as MediaBubbleSnippet).updateReadMoreVisibility()
            else -> Unit
        }
    }
}
