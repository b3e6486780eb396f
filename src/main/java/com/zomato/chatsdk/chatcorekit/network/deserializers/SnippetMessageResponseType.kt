/*
 * Gson type token whose getType() resolves to SnippetMessageResponse for typed parsing.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.SnippetMessageResponse

class SnippetMessageResponseType : TypeToken<SnippetMessageResponse>()
