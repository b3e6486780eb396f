package com.application.services.partner.menu.home.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The input kind carried by an input row (matched against the "input_type" of a selection result).
 */
data class InputTypeData(
    @Expose
    @SerializedName("type")
    val type: String?
)
