/*
 * Wraps one nullable String read from the content key; it is null when that key is missing.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SystemMessageTextData(

    @Expose
    @SerializedName("content")
    val content: String?

) : Serializable
