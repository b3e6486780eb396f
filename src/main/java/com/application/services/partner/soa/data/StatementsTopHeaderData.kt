package com.application.services.partner.soa.data

import com.application.services.partner.ui.snippet.model.BottomContainerData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The statement detail's header: the card under it (JSON key PLACEHOLDER, as the detail screen reads it). */
data class StatementsTopHeaderData(
    @Expose @SerializedName("bottom_container") val bottomContainerData: BottomContainerData? = null,
)
