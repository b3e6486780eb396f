/*
 * Pairs a numeric resId with an optional actionBtn text configuration, as Gson reads them; both
 * are nullable and stay null when their keys are missing.
 */
package com.application.services.partner.menu.home.network.model.inventory

import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InventoryResBasicInfo(
    @Expose
    @SerializedName("resId")
    val resId: Int?,

    @Expose
    @SerializedName("actionBtn")
    val actionBtn: ZMTextConfig?
)
