/*
 * Parcelable wrapper mapping the JSON "response" key to a CreditResponse, null when absent.
 */
package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreditPOJO(

    @SerializedName("response")
    val response: CreditResponse? = null

) : Parcelable
