/*
 * Parcelable wrapper mapping the JSON "response" key to a SuccessModalPOJO, null when absent.
 */
package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreditOtpValidationResponsePojo(
    @SerializedName("response")
    val response: SuccessModalPOJO? = null

) : Parcelable
