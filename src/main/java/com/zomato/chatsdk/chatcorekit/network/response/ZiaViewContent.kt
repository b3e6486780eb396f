/*
 * Holds content for a Zia view: lists of buttons and text labels plus option info, each nullable,
 * since Gson leaves a missing key's field null rather than giving an empty list.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class ZiaViewContent(
    @Expose @SerializedName("buttons") val buttons: List<ZiaViewContentButton>?,
    @Expose @SerializedName("labels") val labels: List<TextData2>?,
    @Expose @SerializedName("optionInfo") val optionInfo: ZiaViewContentDataOptionsInfo?
) : Serializable
