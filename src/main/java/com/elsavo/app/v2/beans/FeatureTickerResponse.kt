/*
 * Holds the "FeatureTickers" list of HomeBannerData entries read by Gson, made Parcelable by
 * Parcelize.
 */
package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeatureTickerResponse(
    @SerializedName("FeatureTickers")
    val featureTickers: List<HomeBannerData>?
) : Parcelable
