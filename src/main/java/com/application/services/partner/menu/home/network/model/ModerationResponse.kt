/*
 * Holds a moderation notice read from JSON through Gson. Each @SerializedName key fills one
 * nullable field, so an absent key leaves its field null, and the button nests as ButtonData.
 */
package com.application.services.partner.menu.home.network.model

import com.application.services.partner.data.ButtonData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ModerationResponse(
    @Expose
    @SerializedName("title")
    val title: String?,

    @Expose
    @SerializedName("image_url")
    val headerImage: String?,

    @Expose
    @SerializedName("icon")
    val icon: String? = null,

    @Expose
    @SerializedName("subtitle")
    val subtitle: String? = null,

    @Expose
    @SerializedName("warning")
    val warning: String? = null,

    @Expose
    @SerializedName("button")
    val button: ButtonData? = null,

    @Expose
    @SerializedName("icon_type")
    val iconType: String? = null
) {
    /**
     * The empty companion gives extension functions declared on ModerationResponse.Companion a
     * receiver.
     */
    companion object
}
