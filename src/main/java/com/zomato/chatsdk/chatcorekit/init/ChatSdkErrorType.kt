package com.zomato.chatsdk.chatcorekit.init

/**
 * Error screen the chat shows, for which the host supplies messages, images and bar colours.
 */
enum class ChatSdkErrorType {
    NO_INTERNET_STATE,
    OS_DOWNTIME,
    FORBIDDEN_PAGE,
    RETRY,
    RETRY_LIMIT_EXCEEDED
}
