/*
 * Type token for TypingEventData, chosen for "typingEvents" MQTT payloads.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.TypingEventData

class TypingEventsType : TypeToken<TypingEventData>()
