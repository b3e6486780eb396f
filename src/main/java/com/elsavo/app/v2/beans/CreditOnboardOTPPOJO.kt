/*
 * Wraps the JSON "response" object as a Parcelable PhoneEmailResponse, left null when the key is
 * absent.
 */
package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreditOnboardOTPPOJO(

    @SerializedName("response")
    val response: PhoneEmailResponse? = null

): Parcelable
