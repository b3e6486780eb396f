/*
 * Describes one option with a type, a numeric id, a string valueId, an untyped content and an
 * optional SnippetConfig that defaults to null.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.chatsdk.chatcorekit.network.deserializers.ZiaOptionTypeDeserializer
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import java.io.Serializable

/**
 * Gson hands parsing of this type to ZiaOptionTypeDeserializer, so the concrete object stored in
 * content depends on that class.
 */
@JsonAdapter(ZiaOptionTypeDeserializer::class)
data class ZiaOptionData(

    @Expose
    @SerializedName("type")
    val type: String?,

    @Expose
    @SerializedName("id")
    val id: Long?,

    @Expose
    @SerializedName("valueId")
    val valueId: String?,

    @Expose
    @SerializedName("content")
    val content: Any?,

    @Expose
    @SerializedName("snippet_config")
    val snippetConfig: SnippetConfig? = null

) : Serializable {
    /**
     * Empty companion object; extension functions can be attached to it as
     * ZiaOptionData.Companion.
     */
    companion object
}
