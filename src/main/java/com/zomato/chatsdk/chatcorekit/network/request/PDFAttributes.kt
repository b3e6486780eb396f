/*
 * Holds an optional display file name under displayFileName; the class does not implement
 * Serializable.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PDFAttributes(
    @field:Expose @SerializedName("displayFileName") val displayFileName: String?
)
