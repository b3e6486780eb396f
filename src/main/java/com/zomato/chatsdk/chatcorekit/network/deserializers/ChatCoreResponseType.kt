/*
 * Type token for ChatCoreResponse; MQTT messages typed "custom" parse into it.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreResponse

class ChatCoreResponseType : TypeToken<ChatCoreResponse>()
