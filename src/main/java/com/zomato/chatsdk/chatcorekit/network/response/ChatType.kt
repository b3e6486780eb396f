package com.zomato.chatsdk.chatcorekit.network.response

/**
 * Kind of a chat session, read from the session's "chatType": a bot conversation, a chat with a
 * human agent, or a ticket.
 */
enum class ChatType {
    bot,
    chat,
    ticket
}
