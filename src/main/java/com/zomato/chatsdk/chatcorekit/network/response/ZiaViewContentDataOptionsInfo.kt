/*
 * Groups a view string with its list of ZiaViewContentDataOptions, read by Gson and compared field
 * by field as a data class.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ZiaViewContentDataOptionsInfo(
    @SerializedName("view")
    @Expose
    val view: String?,

    @SerializedName("options")
    @Expose
    val options: List<ZiaViewContentDataOptions>?) : Serializable {
    companion object{
    }
}
