/*
 * Pairs an icon with a type string for a preview, both read by Gson and nullable.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

data class PreviewIconConfig(@Expose @SerializedName("icon") val icon: IconData?,
                             @Expose @SerializedName("type") val type: String?):Serializable{
    /**
     * Declares no members; it lets extensions be attached as PreviewIconConfig.Companion.
     */
    companion object
}
