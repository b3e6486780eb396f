package com.application.services.partner.menu.menuscore.ui.model

import com.application.services.partner.data.model.order.AppMessage
import com.application.services.partner.paymentskit.models.response.PrepaidCheckoutData
import com.application.services.partner.ui.snippet.model.ButtonConfig
import com.application.services.partner.ui.snippet.model.ZMTagConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Data model for Booster Pack Purchase UI Response.
 * Contains all the information needed to display the booster pack purchase screen.
 */
data class MenuBoosterPackPurchaseUIResponse(
    @SerializedName("screenTitle")
    @Expose
    val screenTitle: String?,
    @SerializedName("topBannerImageUrl")
    @Expose
    val topBannerImageUrl: String?,
    @SerializedName("title")
    @Expose
    val title: String?,
    @SerializedName("packages")
    @Expose
    val packages: List<BoosterPackage>?,
    @SerializedName("paymentTagText")
    @Expose
    val paymentTagText: ZMTagConfig?,
    @SerializedName("packageBenefitsData")
    @Expose
    val packageBenefitsData: BoosterPackageBenefitsData?,
    @SerializedName("tncText")
    @Expose
    val tncText: AppMessage?,
    @SerializedName("tncPageUrl")
    @Expose
    val tncPageUrl: String?,
    @SerializedName("actionBtn")
    @Expose
    val actionBtn: ButtonConfig?,
    @SerializedName("prepaid_checkout_data")
    val prepaidCheckoutData : PrepaidCheckoutData?,
)
