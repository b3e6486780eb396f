/*
 * Describes a row with a title, a subtitle and an image on the right, read from JSON by Gson and
 * made Parcelable by Parcelize.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class TitleSubtitleRightImageConfig(
    @Expose
    @SerializedName("title")
    val title: TextConfig?,
    @Expose
    @SerializedName("subtitle")
    val subtitle: TextConfig?,
    @Expose
    @SerializedName("image_url")
    val imageUrl: String?,
    @Expose
    @SerializedName("image_width_percentage")
    val imageWidthPercentage: Int?,
    @Expose
    @SerializedName("deeplink")
    val deeplink: String?,
    @Expose
    @SerializedName("is_disabled")
    val isDisabled: Boolean
) : Parcelable
