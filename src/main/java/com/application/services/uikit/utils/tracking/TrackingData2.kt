package com.application.services.uikit.utils.tracking

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The tracking items of a snippet or click action, in a form that travels in a parcel. A null or
 * empty list sends nothing.
 */
@Parcelize
data class TrackingData2(
    val trackingDataList: List<ZMTrackingDataItem>? = null
) : Parcelable
