/*
 * Holds the length of an audio clip, read by Gson from the JSON key duration; if the key is
 * absent, the value stays null.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AudioAttributes2(@SerializedName("duration")
                             @Expose
                             val duration: Int?)
    : Serializable {
    // Printed under the name "AudioAttributes"
    override fun toString(): String = "AudioAttributes(duration=$duration)"
}
