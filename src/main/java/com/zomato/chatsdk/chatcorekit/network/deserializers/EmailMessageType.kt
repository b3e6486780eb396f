package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.EmailMessageData

/**
 * Used for "email_message" content, parsed as EmailMessageData.
 */
class EmailMessageType : TypeToken<EmailMessageData>()
