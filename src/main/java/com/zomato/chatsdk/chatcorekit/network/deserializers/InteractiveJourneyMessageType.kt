/*
 * Gson type token whose getType() resolves to InteractiveJourneyMessageResponse for typed JSON
 * parsing.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.InteractiveJourneyMessageResponse

class InteractiveJourneyMessageType : TypeToken<InteractiveJourneyMessageResponse>()
