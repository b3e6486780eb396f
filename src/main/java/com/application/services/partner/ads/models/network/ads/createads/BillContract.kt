/*
 * Carries contract texts, a deeplink and an error toast string, read by Gson from the snake_case
 * keys given in each SerializedName annotation.
 */
package com.application.services.partner.ads.models.network.ads.createads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All five properties default to null, so each must be null-checked before use.
 */
data class BillContract(
    @SerializedName("text")
    @Expose
    val text: String? = null,
    @SerializedName("text_contract")
    @Expose
    val textContract: String? = null,
    @SerializedName("extra_text")
    @Expose
    val extraText: String? = null,
    @SerializedName("deeplink")
    @Expose
    val deeplink: String? = null,
    @SerializedName("error_toast")
    @Expose
    val errorToast: String? = null
)
