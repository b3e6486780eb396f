package com.application.services.partner.ui.snippet.model.clickaction

import com.google.gson.annotations.SerializedName

/**
 * The look of a bottom sheet opened by a click action ("ui_version"): Gson matches the values "1"
 * and "2", as for the order screens' ui_version.
 */
enum class BottomSheetUiVersion(val value: Int) {
    @SerializedName("1")
    VERSION_1(1),

    @SerializedName("2")
    VERSION_2(2),
}
