/*
 * Type token for SessionInfo, chosen for "session" MQTT payloads.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.SessionInfo

class SessionType : TypeToken<SessionInfo>()
