/*
 * Describes, as parsed from JSON, how a file upload action may run: its upload method, allowed
 * media types, duration and count bounds, and free-form metadata. Every field defaults to null
 * when its key is absent.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * uploadCount is the only var, so it alone can change after parsing. The error key is snake_case,
 * unlike the camelCase keys. Untyped metadata values come back from Gson as Double, String,
 * Boolean, list or map; a JSON 3 reads as 3.0.
 */
data class FileUploadActionContent(
    @SerializedName("uploadMethod")
    @Expose
    val uploadMethod: String? = null,

    @SerializedName("mediaTypes")
    @Expose
    val mediaTypes: List<String>? = null,

    @SerializedName("maxDuration")
    @Expose
    val maxDuration: Long? = null,

    @SerializedName("minDuration")
    @Expose
    val minDuration: Long? = null,

    @SerializedName("note")
    @Expose
    val note: String? = null,

    @SerializedName("uploadCount")
    @Expose
    var uploadCount: Int? = null,

    @SerializedName("minUploadCount")
    @Expose
    val minUploadCount: Int? = null,

    @SerializedName("maxUploadCount")
    @Expose
    val maxUploadCount: Int? = null,

    @SerializedName("pillId")
    @Expose
    val pillId: Int? = null,

    @SerializedName("inputText")
    @Expose
    val inputText: String? = null,

    @SerializedName("metadata")
    @Expose
    val metadata: HashMap<String, Any>? = null,

    @SerializedName("error_message")
    @Expose
    val errorMessage: String? = null

): Serializable {
    /**
     * An empty companion still gives companion extension functions a receiver.
     */
    companion object
}
