package com.zomato.chatsdk.chatuikit.data

/**
 * A text bubble backed by a file at [path], fetched by [key]; isDownloading flips while the file
 * is being fetched.
 */
interface DocBubbleDataImpl : MutableBubbleData, KeyedChatData {
    var isDownloading: Boolean
}
