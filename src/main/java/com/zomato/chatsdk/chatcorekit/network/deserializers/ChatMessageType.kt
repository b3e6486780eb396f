/*
 * Gson type token whose getType() resolves to ImageMessageData.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.ImageMessageData

class ChatMessageType : TypeToken<ImageMessageData>()
