/*
 * Holds the benefits section of the booster pack purchase screen, read by Gson from the purchase
 * response's packageBenefitsData key.
 */
package com.application.services.partner.menu.menuscore.ui.model

import com.application.services.partner.ui.snippet.model.TextConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON leaves that field null.
 */
data class BoosterPackageBenefitsData(
    @SerializedName("title")
    @Expose
    val title: ZMTextConfig?,
    @SerializedName("subTitle")
    @Expose
    val subTitle: ZMTextConfig?,
    @SerializedName("benefits")
    @Expose
    val benefits: List<TextConfig>?,
)
