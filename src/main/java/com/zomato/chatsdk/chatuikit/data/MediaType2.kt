package com.zomato.chatsdk.chatuikit.data

/**
 * Kind of media a chat item holds.
 */
enum class MediaType2 {
    IMAGE,
    VIDEO,
    AUDIO,
    VOICE_NOTE,
    DOC,
    FILE,
    PDF
}
