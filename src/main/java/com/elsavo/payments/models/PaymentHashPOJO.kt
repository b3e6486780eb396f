/*
 * Gson wrapper that holds the payment hash found under the JSON "response" key.
 */
package com.elsavo.payments.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentHashPOJO(
    @SerializedName("response") val response: PaymentHashResponse?
) : Parcelable
