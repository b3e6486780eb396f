package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Gson model of a banner header: the title and subtitle shown above the banner body.
 */
data class HeaderData(
    @SerializedName("title")
    @Expose
    val title: TextData?,

    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData?
) : Serializable
