/*
 * A map location read from the JSON keys "lat" and "long". Both values are nullable and default to
 * null, and the class is Parcelable through Parcelize.
 */
package com.application.services.partner.ui.snippet.model.clickaction

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * This is a plain class rather than a data class, so equality is by reference.
 */
@Parcelize
class ViewOnMapsAction(
    @SerializedName("lat")
    @Expose val latitude: Double? = null,
    @SerializedName("long")
    @Expose val longitude: Double? = null
) : Parcelable
