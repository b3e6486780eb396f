/*
 * Gson type token resolving to MessageContentData, the same target as MessageContentDataType.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.MessageContentData

class MessageContentDataAlternateType : TypeToken<MessageContentData>()
