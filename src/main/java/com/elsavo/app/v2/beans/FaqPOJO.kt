/*
 * Wraps the Gson-parsed "response" list of Questions so it can travel in a Parcel.
 */
package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FaqPOJO(
    @SerializedName("response")
    val response: List<Questions>? = null
):Parcelable
