package com.zomato.chatsdk.activities.fragments

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.DynamicNodeTapResponse

/**
 * Gson type token used to parse a `DynamicNodeTapResponse`.
 */
class DynamicNodeTapResponseType : TypeToken<DynamicNodeTapResponse>()
