/*
 * Type token for Any, so "event" MQTT data is parsed against Object rather than a concrete class.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken

class EventType : TypeToken<Any>()
