/*
 * Describes a popup with a list of Detail entries, a heading, a CTA and tracking parameters that
 * stay as a raw Gson JsonElement.
 */
package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

@Parcelize
@TypeParceler<JsonElement?, JsonElementParceler>()
data class CODInfoPopupData(
    @SerializedName("Details") val details: List<Detail>? = null,
    @SerializedName("Heading") val heading: String? = null,
    @SerializedName("CTA") val cta: CTA? = null,
    @SerializedName("TrackingParams") val trackingParams: JsonElement? = null
) : Parcelable
