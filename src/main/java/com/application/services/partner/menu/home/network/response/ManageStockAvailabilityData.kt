/*
 * Supplies the title, the select-all label and the positive and negative buttons for the manage
 * stock availability sheet.
 */
package com.application.services.partner.menu.home.network.response

import com.application.services.partner.data.ButtonData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both buttons are nullable ButtonData, so the sheet must decide what to show when either one is
 * absent.
 */
data class ManageStockAvailabilityData(
    @Expose
    @SerializedName("title")
    val title: String?,

    @Expose
    @SerializedName("selectAllText")
    val selectAllText: String?,

    @Expose
    @SerializedName("btnPositive")
    val btnPositive: ButtonData?,

    @Expose
    @SerializedName("btnNegative")
    val btnNegative: ButtonData?,
)
