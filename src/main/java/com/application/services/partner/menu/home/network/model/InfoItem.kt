/*
 * Holds one entry of ServingNutritionalInfoData's infoList as Gson reads it: title, subtitle, type
 * and hint texts plus a list of InfoTypeData options. Every field is nullable, and selectionType
 * and isInputValueOptionSelect default to "RADIO" and false when a Kotlin caller omits them.
 */
package com.application.services.partner.menu.home.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InfoItem(
    @Expose
    @SerializedName("title")
    val title: String?,
    @Expose
    @SerializedName("subTitle")
    val subTitle: String?,
    @Expose
    @SerializedName("type")
    val type: String?,
    @Expose
    @SerializedName("infoTypeList")
    val infoTypeList: List<InfoTypeData>?,
    @Expose
    @SerializedName("selectionType")
    val selectionType: String? = "RADIO",
    @Expose
    @SerializedName("isInputValueOptionSelect")
    val isInputValueOptionSelect: Boolean? = false,
    @Expose
    @SerializedName("hint")
    val hint: String?,
    @Expose
    @SerializedName("infoTypeHint")
    val infoTypeHint: String?
) {
    companion object
}
