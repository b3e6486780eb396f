package com.elsavo.app.v2.popup.sloterrorbottomsheet

import com.elsavo.app.hpuikit.models.CTA
import com.google.gson.annotations.SerializedName

/** The slot error sheet's data: its call to action (PLACEHOLDER key "CTA", as the popups' CTA keys). */
data class SlotErrorPopupData(
    @SerializedName("CTA") val cta: CTA? = null
)
