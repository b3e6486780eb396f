package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.TextMessageData

/**
 * Used for "initial_message" content, the opening text of a chat, parsed as TextMessageData.
 */
class InitialMessageType : TypeToken<TextMessageData>()
