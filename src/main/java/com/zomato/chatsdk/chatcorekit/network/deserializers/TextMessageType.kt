package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.TextMessageData

/**
 * Used for "text_message" content, parsed as TextMessageData.
 */
class TextMessageType : TypeToken<TextMessageData>()
