package com.zomato.chatsdk.viewmodels.helpers

/**
 * Values the chat window has cached for this session, by key: the local path of a downloaded
 * media file, or any other text stored under a key. Unknown or null keys give null.
 */
class ChatLocalCache {
    private val values = HashMap<String, String>()

    fun getCachedValue(key: String?): String? = key?.let { values[it] }

    fun putCachedValue(key: String, value: String) {
        values[key] = value
    }
}
