package com.zomato.chatsdk.chatuikit.snippets

import com.zomato.chatsdk.chatuikit.data.ImageMessageContent

/**
 * A row that shows an image which can be retried while it loads or after it failed to load
 * (SnippetClickListener's image retry click).
 */
interface AuditReportRetryListener {

    /** The image the row shows, with its network state. */
    val imageData: ImageMessageContent?

    fun getInteraction(): Interaction?

    /** Told when the user asks to load the row's image again. */
    interface Interaction {
        fun onImageRetry(data: ImageMessageContent)
    }
}
