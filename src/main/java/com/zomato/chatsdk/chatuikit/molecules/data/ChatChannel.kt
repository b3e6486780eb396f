package com.zomato.chatsdk.chatuikit.molecules.data

/**
 * Where an input sheet is opened from: the live chat window or a support ticket.
 */
enum class ChatChannel {
    CHAT,
    TICKETING
}
