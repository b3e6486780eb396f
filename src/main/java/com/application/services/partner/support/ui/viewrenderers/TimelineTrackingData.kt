package com.application.services.partner.support.ui.viewrenderers

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The tracking block of an expandable timeline tile: title, subtitle, the tracking id that can be
 * copied and the tracking link.
 */
@Parcelize
data class TimelineTrackingData(
    @Expose
    @SerializedName("title")
    val title: String? = null,
    @Expose
    @SerializedName("subtitle")
    val subtitle: String? = null,
    @Expose
    @SerializedName("tracking_id")
    val trackingId: String? = null,
    @Expose
    @SerializedName("url")
    val url: String? = null
) : Parcelable
