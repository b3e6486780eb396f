/*
 * Gson payload for a queued Zia message that implements ParentMessageAware, so its parent id can
 * be read through the shared interface; its keys are camelCase, unlike the snake_case parent key
 * in TextMessageQueueData.
 */
package com.zomato.chatsdk.repositories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.chatsdk.chatcorekit.network.request.BotAnswerBluePrint
import com.zomato.chatsdk.chatcorekit.network.request.OptionsItemSelectionV2
import java.io.Serializable

/**
 * ziaOptionData and isPrimaryMessage can change after creation, with isPrimaryMessage defaulting
 * to false; ttl goes under the uppercase key TTL and, like itemSelectionV2Input, may be null.
 */
data class ZiaMessageQueueData(
    @Expose @SerializedName("text") val text: String,
    @Expose @SerializedName("ziaOptionData") var ziaOptionData: BotAnswerBluePrint?,
    @Expose
    @SerializedName("isPrimaryMessage")
    var isPrimaryMessage: Boolean = false,
    @Expose
    @SerializedName("associatedParentMessageId")
    override val associatedParentMessageId: String?,
    @Expose
    @SerializedName("TTL") val ttl: Long?,
    @Expose
    @SerializedName("itemSelectionV2Input") val itemSelectionV2Input : List<OptionsItemSelectionV2>?,
): ParentMessageAware, Serializable
