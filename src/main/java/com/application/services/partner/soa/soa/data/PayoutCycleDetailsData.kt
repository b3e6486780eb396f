/*
 * Describes one payout-cycle entry: a header, a card container, a list of breakdown sections kept
 * in JSON order and a bottom action button, each nullable and read by Gson from its snake_case
 * key.
 */
package com.application.services.partner.soa.soa.data

import com.application.services.partner.screens.generic.model.GenericSnippetHeader
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PayoutCycleDetailsData(
    @SerializedName("header_data")
    @Expose
    val headerData: GenericSnippetHeader?,

    @SerializedName("card_container_data")
    @Expose
    val cardContainerData: PayoutCycleCardContainerData?,

    @SerializedName("breakdown_section_list")
    @Expose
    val breakdownSectionList: List<BreakdownSectionData>?,

    @SerializedName("bottom_action_btn_data")
    @Expose
    val bottomActionBtnData: BottomActionButtonData?,
)
