package com.elsavo.app.v2.beans

import com.google.gson.annotations.SerializedName

/** The offers page (HpOffersVM.resume): its sections, shown as widgets. */
data class OffersPageResponse(
    @SerializedName("Sections")
    val sections: List<WidgetSection>? = null
)
