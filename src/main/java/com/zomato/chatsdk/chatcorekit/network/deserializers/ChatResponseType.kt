/*
 * Gson type token whose getType() resolves to VideoMessageData.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.VideoMessageData

class ChatResponseType : TypeToken<VideoMessageData>()
