/*
 * Wraps the dynamic_node object of an interactive journey message as DynamicNodeContent, which is
 * null when that key is absent.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InteractiveJourneyMessageResponse(
    @SerializedName("dynamic_node")
    @Expose
    val dynamicNodeContent: DynamicNodeContent? = null
    ) : Serializable
