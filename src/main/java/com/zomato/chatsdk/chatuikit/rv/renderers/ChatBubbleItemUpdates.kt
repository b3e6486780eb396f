package com.zomato.chatsdk.chatuikit.rv.renderers

import com.zomato.chatsdk.chatuikit.data.ChatBubbleItem
import com.zomato.chatsdk.chatuikit.data.ImageMessageContent

/**
 * The bubble's image link was replaced by a fresh one (the old link had expired): the new link is
 * to be loaded, as for a bubble whose download was asked for (shouldDownload).
 */
fun ChatBubbleItem.onImageUpdated() {
    (this as? ImageMessageContent)?.shouldDownload = true
}
