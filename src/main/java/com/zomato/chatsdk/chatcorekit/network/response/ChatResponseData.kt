package com.zomato.chatsdk.chatcorekit.network.response

/**
 * The reply to a message sent to the bot (its server id and time, actions, the bot's answer and
 * session) under the name the send-result handler uses.
 */
typealias ChatResponseData = ZiaSubmitResponse
