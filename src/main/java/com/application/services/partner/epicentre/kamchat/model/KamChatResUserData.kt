/*
 * One user within usersList, parsed by Gson; every field is a nullable String, so unread count and
 * message time stay unparsed text.
 */
package com.application.services.partner.epicentre.kamchat.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor and keys missing from the
 * JSON leave fields null.
 */
data class KamChatResUserData(
    @SerializedName("name")
    @Expose
    val name: String? = null,
    @SerializedName("role")
    @Expose
    val role: String? = null,
    @SerializedName("image_url")
    @Expose
    val imageUrl: String? = null,
    @SerializedName("unread_message_count")
    @Expose
    val unreadMessageCount: String? = null,
    @SerializedName("latest_message_content")
    @Expose
    val latestMessageContent: String? = null,
    @SerializedName("latest_message_time")
    @Expose
    val latestMessageTime: String? = null,
    @SerializedName("deeplink")
    @Expose
    val deeplink: String? = null,
    @SerializedName("user_id")
    @Expose
    val userId: String? = null

)
