/*
 * Pairs a nullable Header2 with a nullable list of InfoItem entries, which Gson reads from the
 * keys "header" and "infoList".
 */
package com.application.services.partner.menu.home.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ServingNutritionalInfoData(
    @Expose
    @SerializedName("header")
    val header: Header2?,
    @Expose
    @SerializedName("infoList")
    val infoList: List<InfoItem>?
)
