/*
 * Wraps the message settings read from the "message_config" JSON key in a Serializable response
 * object.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Config2(
    @SerializedName("message_config") @Expose val messageConfig: MessageConfigs?
): Serializable {
    /**
     * Logs under the label Config rather than Config2.
     */
    override fun toString(): String = "Config(messageConfig=$messageConfig)"
}
