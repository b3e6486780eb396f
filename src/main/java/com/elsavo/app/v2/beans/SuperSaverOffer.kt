/*
 * Maps a JSON super saver offer: banner texts, banner images and a search query, all nullable with
 * null defaults.
 */
package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The JSON key bannerBgIcon is read into the property bannerIconImage, so the JSON name and the
 * Kotlin name differ here.
 */
@Parcelize
data class SuperSaverOffer(
    @SerializedName("name")
    val name: String? = null,

    @SerializedName("bannerHeading")
    val bannerHeading: String? = null,

    @SerializedName("bannerSubHeading")
    val bannerSubHeading: String? = null,

    @SerializedName("bannerRightString")
    val bannerRightString: String? = null,

    @SerializedName("bannerBgImage")
    val bannerBgImage: String? = null,

    @SerializedName("bannerBgIcon")
    val bannerIconImage: String? = null,

    @SerializedName("searchQuery")
    val searchQuery: String? = null) : Parcelable
