package com.zomato.chatsdk.chatcorekit.network.response

/**
 * A message's versioned content (version and typed data) under the name its Gson type tokens use.
 */
typealias MessageContentData = MessageBodyContent
