package com.zomato.chatsdk.chatcorekit.utils

/**
 * The object as JSON through the chat's Gson (see [ChatJsonUtils.toJson]).
 */
fun Any.toJson(): String? = ChatJsonUtils.toJson(this)
