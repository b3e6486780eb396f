/*
 * Describes a closing call to action read from JSON by Gson: a type, a title, up to two action
 * buttons and an alignment string.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Every field is nullable, and Gson leaves a field null when its key is absent, so either button
 * may be missing.
 */
data class ClosingCta(
    @Expose @SerializedName("type") val type: String?,
    @Expose @SerializedName("title") val title: TextData?,
    @Expose @SerializedName("primaryButton") val primaryButton: ActionButton?,
    @Expose @SerializedName("secondaryButton") val secondaryButton: ActionButton?,
    @Expose @SerializedName("alignment") val alignment: String?
) : Serializable
