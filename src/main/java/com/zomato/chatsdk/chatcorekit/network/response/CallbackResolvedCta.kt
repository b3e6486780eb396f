/*
 * Pairs a message and a link, both as TextData2, for a callback-resolved call to action; each is
 * null when its key is missing.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class CallbackResolvedCta(

    @Expose
    @SerializedName("message")
    val message: TextData2?,

    @Expose
    @SerializedName("link")
    val link: TextData2?

) : Serializable
