package com.application.services.partner.data

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A map position sent with location requests and passed between screens in a result bundle.
 */
@Parcelize
data class Coordinates(
    @SerializedName("latitude") @Expose val latitude: Double? = null,
    @SerializedName("longitude") @Expose val longitude: Double? = null,
) : Parcelable
