package com.zomato.ui.lib.data.action

import com.google.gson.annotations.SerializedName

/**
 * Which of a BlockerData's payloads is shown: its alert, its tooltip or its dine bottom sheet.
 */
enum class BlockerType {
    @SerializedName("alert")
    ALERT,

    @SerializedName("tooltip")
    TOOLTIP,

    @SerializedName("dine_bottom_sheet")
    DINE_BOTTOM_SHEET
}
