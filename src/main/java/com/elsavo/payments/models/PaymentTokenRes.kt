/*
 * Token fields that Gson reads from a token reply: the access token, the service type and two
 * extra parameter strings.
 */
package com.elsavo.payments.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The capitalised JSON keys map to these properties, and any key that is missing leaves its
 * property null.
 */
@Parcelize
data class PaymentTokenRes(
    @SerializedName("AccessToken") val token: String?,
    @SerializedName("ServiceType") val serviceType: String?,
    @SerializedName("AdditionalParams") val additionalParams: String?,
    @SerializedName("AdditionalParamsForWallet") val additionalParamsForWallet: String?
) : Parcelable
