/*
 * Wraps one nullable context string under the key context, which Gson leaves out when null by
 * default.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class IssueMetaData(
        @Expose @SerializedName("context") val context: String?
) : Serializable
