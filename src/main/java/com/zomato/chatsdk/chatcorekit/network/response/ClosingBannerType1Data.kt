/*
 * Parsed JSON model of a closing banner: a typed title, a list of action buttons and an alignment
 * string, identified by an id that fulfils Identifiable.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * No parameter has a default, so Kotlin callers must pass every field explicitly, even when the
 * value is null.
 */
data class ClosingBannerType1Data(
    @SerializedName("type")
    @Expose
    val type: String?,
    @SerializedName("title")
    @Expose
    val title: TextData2?,
    @SerializedName("buttons")
    @Expose
    val buttons: List<ActionButtonWithSubtitle>?,
    @SerializedName("alignment")
    @Expose
    val alignment: String?,
    @SerializedName("id")
    @Expose
    override val id: String?
): Serializable, Identifiable
