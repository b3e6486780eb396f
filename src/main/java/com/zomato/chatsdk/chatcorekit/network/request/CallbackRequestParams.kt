package com.zomato.chatsdk.chatcorekit.network.request

/**
 * Action sent with a callback or session request: create a new conversation or restart the
 * closed one. Sent as its lowercase name.
 */
enum class CallbackRequestParams {
    create,
    restart
}
