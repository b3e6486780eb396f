/*
 * Gson TypeToken subclass that keeps ChatSnippetResponseData's type for deserialization.
 */
package com.zomato.chatsdk.viewmodels

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.ChatSnippetResponseData

class ChatSDKMainActivityVMParseResponseChatSnippet :
    TypeToken<ChatSnippetResponseData>()
