/*
 * Holds the point-of-sale empty-state image URL, message, title and ad-toggle flag, parsed by Gson
 * and made Parcelable by @Parcelize.
 */
package com.application.services.partner.data.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@kotlinx.parcelize.Parcelize
data class PosDetails(
    @SerializedName("posEmptyImageUrl")
    @Expose
    val posEmptyImageUrl: String?,

    @SerializedName("posMessage")
    @Expose
    val posMessage: String?,

    @SerializedName("title")
    @Expose
    val title: String?,

    @SerializedName("should_show_ad_toggle")
    @Expose
    val shouldShowAdToggle: Boolean?
) : Parcelable
