package com.zomato.chatsdk.chatuikit.snippets

import com.zomato.chatsdk.chatuikit.data.ChatBubbleItem
import com.zomato.chatsdk.chatuikit.data.ImageMessageContent

/**
 * Whether media still to be downloaded is loaded at once: the bubble's shouldDownload flag, as
 * ChatMessageView reads it; null for a bubble that carries no such flag.
 */
val ChatBubbleItem.isPlayable: Boolean?
    get() = (this as? ImageMessageContent)?.shouldDownload
