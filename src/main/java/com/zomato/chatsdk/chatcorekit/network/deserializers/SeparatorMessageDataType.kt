/*
 * Gson type token whose getType() resolves to SeparatorMessageData for typed parsing.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.SeparatorMessageData

class SeparatorMessageDataType : TypeToken<SeparatorMessageData>()
