/*
 * Gson type token whose getType() returns AudioMessageData for typed JSON parsing.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.AudioMessageData

class AudioMessageDataType : TypeToken<AudioMessageData>()
