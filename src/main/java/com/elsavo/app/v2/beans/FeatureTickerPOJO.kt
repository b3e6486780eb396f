/*
 * Outer Gson wrapper whose "response" object holds the feature ticker data, with Parcel code
 * generated by Parcelize.
 */
package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeatureTickerPOJO(
    @SerializedName("response")
    val response: FeatureTickerResponse?
) : Parcelable
