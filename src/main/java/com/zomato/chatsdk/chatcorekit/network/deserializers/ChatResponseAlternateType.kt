/*
 * Gson type token resolving to VideoMessageData, the same target as ChatResponseType.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.VideoMessageData

class ChatResponseAlternateType : TypeToken<VideoMessageData>()
