/*
 * Gson type token whose getType() resolves to UnSupportedBubbleType for typed parsing.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.UnSupportedBubbleType

class UnSupportedBubbleType2 : TypeToken<UnSupportedBubbleType>()
