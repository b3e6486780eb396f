package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.ChatRadioButton5Data

/**
 * Used for input fields of type "radio_button_type_5", parsed as ChatRadioButton5Data.
 */
class RadioButtonType5Type : TypeToken<ChatRadioButton5Data>()
