/*
 * Carries a form shown in a bottom sheet: its status, the message it belongs to, a title, the form
 * itself, a bottom button and bottom text.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * JSON keys mix snake_case names such as associated_message_id with single words, and
 * SerializedName maps each to a camelCase property.
 */
data class FormBottomSheetData(
    @Expose @SerializedName("status") val status: String?,
    @Expose @SerializedName("associated_message_id") val associatedMessageId: String?,
    @Expose @SerializedName("title") val title: TextData?,
    @Expose @SerializedName("form") val form: NewTicketForm?,
    @Expose @SerializedName("bottom_button") val bottomButton: ActionButton?,
    @Expose @SerializedName("bottom_text") val bottomText: TextData?
) : Serializable {
    /**
     * internalMessageId below only reads associatedMessageId back, so both always return the same
     * value.
     */
    companion object

    /** The id of the chat message this form belongs to (associated_message_id). */
    val internalMessageId: String?
        get() = associatedMessageId
}
