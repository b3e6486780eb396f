/*
 * Holds the owner image and typing animation for a typing bubble, read from the snake_case keys
 * owner_image and typing_animation. Either one is null if its key is absent.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData2
import java.io.Serializable

data class TypingBubble(
    @Expose @SerializedName("owner_image") val ownerImage: ImageData2?,
    @Expose @SerializedName("typing_animation") val typingAnimation: AnimationData?
) : Serializable
