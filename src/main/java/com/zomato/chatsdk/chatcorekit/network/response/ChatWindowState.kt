/*
 * Parses the bot-typing flag and a nested "features_override" block, while itself extending
 * OverridenConfigs, so an instance can be passed wherever that type is expected.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChatWindowState(
    @Expose
    @SerializedName("enable_bot_typing")
    val enableBotTyping: Boolean?,
    @Expose
    @SerializedName("features_override")
    val overridenConfigs: OverridenConfigs? = null
): OverridenConfigs()
