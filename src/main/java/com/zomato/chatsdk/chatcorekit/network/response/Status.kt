package com.zomato.chatsdk.chatcorekit.network.response

/**
 * The screens read ChatCoreBaseResponse.status under this name; it is the same enum.
 */
typealias Status = ResponseStatus
