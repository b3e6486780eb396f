/*
 * Wraps the checkout payment payload that Gson reads from the JSON key "response", so the whole
 * result can be written to a Parcel.
 */
package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckoutPaymentPOJO(

    @SerializedName("response")
    val response: CheckoutPaymentResponse? = null
) : Parcelable
