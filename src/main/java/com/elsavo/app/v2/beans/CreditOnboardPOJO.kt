/*
 * Wraps the JSON "response" object as a Parcelable CreditOnboardResponse, left null when the key
 * is absent.
 */
package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreditOnboardPOJO(

    @SerializedName("response")
    val response: CreditOnboardResponse? = null

): Parcelable
