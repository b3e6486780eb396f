/*
 * Carries the title, subtitle, info message and option list for an item priority tag, plus flags
 * for whether it is enabled and how options are selected.
 */
package com.application.services.partner.menu.home.network.response

import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * selectionType is a raw string and isEnabled a nullable Boolean, so callers must choose their own
 * defaults.
 */
data class ItemPriorityTagData(
    @Expose
    @SerializedName("title")
    val title: ZMTextConfig?,

    @Expose
    @SerializedName("subTitle")
    val subTitle: ZMTextConfig?,

    @Expose
    @SerializedName("infoMessage")
    val infoMessage: TagData2?,

    @Expose
    @SerializedName("options")
    val options: List<Option2>?,

    @Expose
    @SerializedName("isEnabled")
    val isEnabled: Boolean?,

    @Expose
    @SerializedName("selectionType")
    val selectionType: String?,
)
