package com.zomato.chatsdk.chatuikit.data

/**
 * Payload that shows (VISIBLE) or hides (GONE) the child options of a chat bubble.
 */
enum class ChildVisibility {
    VISIBLE,
    GONE
}
