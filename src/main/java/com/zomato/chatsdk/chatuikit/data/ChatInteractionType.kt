package com.zomato.chatsdk.chatuikit.data

/**
 * The kind of interaction a user starts in the chat window: typing a message, adding an
 * attachment or recording audio.
 */
enum class ChatInteractionType {
    TYPING,
    ATTACHMENT,
    AUDIO_RECORDING
}
