/*
 * Holds the body sent to subscribe to a booster pack, with snake_case JSON keys.
 */
package com.application.services.partner.menu.menuscore.ui.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * By default Gson leaves null fields out of the JSON it writes.
 */
data class MenuBoosterPackSubscriptionRequest(
    @SerializedName("package_id")
    @Expose
    val packageId: Int?,
    @SerializedName("txn_id")
    @Expose
    val txnId: String?,
    @SerializedName("otp")
    @Expose
    val otp: String?,
)
