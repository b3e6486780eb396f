/*
 * Supplies the title, the texts for automatic and manual turn-on, and the selectable stock timing
 * options for an item's stock timing sheet.
 */
package com.application.services.partner.menu.home.network.response

import com.application.services.partner.data.model.TimingSelectOption
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * timingSelectOptionList is read from the JSON key "stockStatuses" and defaults to null when the
 * constructor is called without it.
 */
data class ItemStockTimingDetails(
    @Expose
    @SerializedName("title")
    val title: String?,

    @Expose
    @SerializedName("autoTurnOnText")
    val autoTurnOnText: String?,

    @Expose
    @SerializedName("manualTurnOnText")
    val manualTurnOnText: String?,

    @Expose
    @SerializedName("stockStatuses")
    val timingSelectOptionList: ArrayList<TimingSelectOption>? = null,
)
