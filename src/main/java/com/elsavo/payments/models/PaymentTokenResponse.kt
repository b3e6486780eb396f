/*
 * Gson wrapper whose "response" object becomes a PaymentTokenRes, or null when the key is missing.
 */
package com.elsavo.payments.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentTokenResponse(@SerializedName("response") val response: PaymentTokenRes?) : Parcelable
