/*
 * Describes a ticket form by its id, header text and list of input fields, parsed by Gson from id,
 * header_text and input_fields. The id getter only returns formId and adds no state.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class TicketFormData(
    @Expose @SerializedName("id") val formId: String?,
    @Expose @SerializedName("header_text") val headerText: TextData2?,
    @Expose @SerializedName("input_fields") val inputFields: List<BaseChatInputField>?
) : Serializable {
    // The JSON key names, under which callers read these fields.
    val id: String? get() = formId
}
