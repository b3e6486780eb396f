package com.zomato.chatsdk.chatuikit.data

/**
 * Which side of the conversation a bubble belongs to: the user (SENDER), the other party
 * (RECEIVER) or the bot (ZIA_SENDER).
 */
enum class ChatSide {
    SENDER,
    RECEIVER,
    ZIA_SENDER
}
