/*
 * Gson type token whose getType() yields ChatSnippetResponseData for reflective parsing.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.ChatSnippetResponseData

class ChatSnippetResponseDataType : TypeToken<ChatSnippetResponseData>()
