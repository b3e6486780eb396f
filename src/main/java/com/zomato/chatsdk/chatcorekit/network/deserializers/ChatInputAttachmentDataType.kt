/*
 * Gson type token whose getType() yields ChatInputAttachmentData for reflective parsing.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.ChatInputAttachmentData

class ChatInputAttachmentDataType : TypeToken<ChatInputAttachmentData>()
