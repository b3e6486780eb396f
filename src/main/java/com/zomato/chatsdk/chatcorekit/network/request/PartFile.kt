/*
 * Holds one part of a multipart upload: key, part number, upload ID, content length and an
 * optional MD5, which Gson writes under the listed JSON keys.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only partNumber is public; the other fields can be read only through Gson and the generated
 * equals, hashCode and toString.
 */
data class PartFile(
    @Expose @SerializedName("key") private val key: String,
    @Expose @SerializedName("partNumber") val partNumber: Int,
    @Expose @SerializedName("uploadID") private val uploadID: String,
    @Expose @SerializedName("contentLength") private val contentLength: Long,
    @Expose @SerializedName("contentMD5") private val contentMD5: String?
) : Serializable
