/*
 * Identifies who sent a chat message: a numeric client id, string info and sender ids, a display
 * name, an image, header text and an optional designation. The keys mix camelCase with
 * "sender_image", and Gson matches each one exactly.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class SenderInfo(

    @SerializedName("senderClientId")
    @Expose
    val senderClientId: Int?,

    @SerializedName("senderInfoId")
    @Expose
    val senderInfoId: String?,

    @SerializedName("senderId")
    @Expose
    val senderId: String?,

    @SerializedName("senderName")
    @Expose
    val senderName: String?,

    @SerializedName("sender_image")
    @Expose
    val senderImage: ImageData?,

    @SerializedName("headerText")
    @Expose
    val headerText: TextData?,

    @SerializedName("designation")
    @Expose
    val designation: TextData? = null,

    ) : Serializable
