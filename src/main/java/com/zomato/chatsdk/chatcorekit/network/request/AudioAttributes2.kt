/*
 * Carries an optional audio duration, written by Gson under the key duration.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AudioAttributes2(@Expose @SerializedName("duration") val duration: Int?) : Serializable {
    /**
     * Prints as AudioAttributes, not AudioAttributes2, in place of the generated data-class form.
     */
    override fun toString(): String = "AudioAttributes(duration=$duration)"
}
