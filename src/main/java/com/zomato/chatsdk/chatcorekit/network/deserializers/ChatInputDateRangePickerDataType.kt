/*
 * Gson type token whose getType() yields ChatInputDateRangePickerData for reflective parsing.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.ChatInputDateRangePickerData

class ChatInputDateRangePickerDataType : TypeToken<ChatInputDateRangePickerData>()
