/*
 * Holds the value of the JSON "PaymentHash" field, which Gson leaves null when the field is
 * missing.
 */
package com.elsavo.payments.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentHashResponse(
    @SerializedName("PaymentHash") val paymentHash: String?
) : Parcelable
