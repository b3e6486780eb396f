/*
 * Captures List<ChatAction> as a runtime Type; MqttMessageJsonDeserializer uses it for "actions"
 * data.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.ChatAction

class ActionsType : TypeToken<List<ChatAction>>()
