/*
 * Gson type token that resolves to ImageMessageData, the same target as ChatMessageType.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.ImageMessageData

class ChatMessageAlternateType : TypeToken<ImageMessageData>()
