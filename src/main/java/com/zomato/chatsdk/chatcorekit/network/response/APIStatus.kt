package com.zomato.chatsdk.chatcorekit.network.response

/**
 * The chat window's request handlers read ChatCoreBaseResponse.status under this name; it is the
 * same enum.
 */
typealias APIStatus = ResponseStatus
