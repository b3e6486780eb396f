/*
 * Type token for CallbackSession, chosen for "callbackSession" MQTT payloads.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.CallbackSession

class CallbackSessionType : TypeToken<CallbackSession>()
