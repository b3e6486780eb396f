/*
 * Pairs an optional GenericSnippetHeader with an optional PayoutCycleCardContainerData, which Gson
 * fills from the "header_data" and "card_container_data" keys.
 */
package com.application.services.partner.soa.soa.data

import com.application.services.partner.screens.generic.model.GenericSnippetHeader
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CurrentCycleData(

    @SerializedName("header_data")
    @Expose
    val headerData: GenericSnippetHeader?,

    @SerializedName("card_container_data")
    @Expose
    val cardContainerData: PayoutCycleCardContainerData?
)
