/*
 * Gson-mapped chat message: sender type, sender name, optional profile image, message text and
 * reply time, each nullable, so a key missing from the JSON leaves that field null.
 */
package com.application.services.partner.order.models.reviews

import com.application.services.partner.ui.snippet.model.ZMImageConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChatItem(
    @Expose @SerializedName(value = "sender_type", alternate = ["type"]) val type: String?,
    @Expose @SerializedName(value = "sender_name") val senderName: ZMTextConfig?,
    @Expose @SerializedName(value = "profile_img") val profileImage: ZMImageConfig? = null,
    @Expose @SerializedName(value = "message") val message: ZMTextConfig?,
    @Expose @SerializedName(value = "reply_time") val replyTime: ZMTextConfig? = null
)
