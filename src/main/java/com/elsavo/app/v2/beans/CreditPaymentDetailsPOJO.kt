/*
 * Parcelable wrapper mapping the JSON "response" key to a CreditPaymentDetailsResponse, where a
 * missing key leaves it null.
 */
package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreditPaymentDetailsPOJO(


    @SerializedName("response")
    val response: CreditPaymentDetailsResponse? = null

) : Parcelable
