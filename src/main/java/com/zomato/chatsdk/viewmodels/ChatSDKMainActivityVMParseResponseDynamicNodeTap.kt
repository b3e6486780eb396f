/*
 * Gson TypeToken subclass that keeps DynamicNodeTapResponse's type for deserialization.
 */
package com.zomato.chatsdk.viewmodels

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.DynamicNodeTapResponse

class ChatSDKMainActivityVMParseResponseDynamicNodeTap :
    TypeToken<DynamicNodeTapResponse>()
