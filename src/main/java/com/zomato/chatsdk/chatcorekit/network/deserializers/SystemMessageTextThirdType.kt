/*
 * Gson type token resolving to SystemMessageTextData, shared with the First, Second and Fourth
 * variants.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.SystemMessageTextData

class SystemMessageTextThirdType : TypeToken<SystemMessageTextData>()
