/*
 * Holds a document chat message's caption, key, url, media metadata and attributes; Gson reads the
 * attributes from the JSON key pdfAttributes, and only metadata has a default.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DocumentMessageData(
    @SerializedName("caption") @Expose val caption: String?,
    @SerializedName("key") @Expose val key: String?,
    @SerializedName("url") @Expose val url: String?,
    @SerializedName("metadata") @Expose val metadata: ChatMediaMetadata? = null,
    @SerializedName("pdfAttributes") @Expose val documentAttributes: DocumentAttributes?
) : Serializable
