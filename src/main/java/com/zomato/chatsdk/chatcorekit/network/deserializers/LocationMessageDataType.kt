/*
 * Gson type token whose getType() resolves to LocationMessageData for typed parsing.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.LocationMessageData

class LocationMessageDataType : TypeToken<LocationMessageData>()
