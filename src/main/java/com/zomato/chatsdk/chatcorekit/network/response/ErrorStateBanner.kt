/*
 * Pairs a status string with the DisableSendMessageBannerData banner shown for it, read by Gson
 * and compared field by field as a data class.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ErrorStateBanner(
        @SerializedName("status")
        @Expose
        val status: String?,
        @SerializedName("banner")
        @Expose
        val banner: DisableSendMessageBannerData?
) : Serializable {

    companion object{
    }

}
