/*
 * Gson type token whose getType() resolves to DocumentMessageData for typed parsing.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.DocumentMessageData

class DocumentMessageDataType : TypeToken<DocumentMessageData>()
