/*
 * Describes one question in a chat input form as parsed from the network: its type, id, texts,
 * whether it is optional, and an untyped content payload. A local selection flag is kept apart
 * from the parsed values.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.chatsdk.chatcorekit.network.deserializers.ChatInputFieldTypeDeserializer
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Gson hands parsing of this type to ChatInputFieldTypeDeserializer instead of its reflective
 * mapping, so how the fields, including content, get filled depends on that class.
 */
@JsonAdapter(ChatInputFieldTypeDeserializer::class)
data class BaseChatInputField(
    @SerializedName("type")
    @Expose
    val type: String?,

    @SerializedName("question_id")
    @Expose
    val id: String?,

    @SerializedName("title")
    @Expose
    val title: TextData?,

    @SerializedName("error_text")
    @Expose
    val errorText: TextData?,

    @SerializedName("mandatory_error_text")
    @Expose
    val mandatoryErrorText: TextData?,

    @SerializedName("help_text")
    @Expose
    val helpText: TextData?,

    @SerializedName("is_optional")
    @Expose
    val isOptional: Boolean?,

    @SerializedName("content")
    @Expose
    val content: Any?,
) : Serializable {

    /**
     * An empty companion exists so that companion extension functions can be declared for this
     * type.
     */
    companion object

    /**
     * Declared outside the primary constructor, so equals, hashCode, copy and the toString below
     * all ignore it, and a copy starts again at false.
     */
    var isSelected: Boolean? = false

    override fun toString(): String {
        return "BaseChatInputField(type=$type, id=$id, title=$title, errorText=$errorText, " +
            "mandatoryErrorText=$mandatoryErrorText, helpText=$helpText, isOptional=$isOptional," +
            " content=$content)"
    }
}
