package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

/**
 * Every field defaults to null, so Gson can omit any key.
 */
@Parcelize
@TypeParceler<JsonElement?, CODInfoTrackingParamsParceler>()
data class CODInfoPopupData(
    @SerializedName("Details") val details: List<Detail>? = null,
    @SerializedName("Heading") val heading: String? = null,
    @SerializedName("CTA") val cta: CTA? = null,
    @SerializedName("TrackingParams") val trackingParams: JsonElement? = null
) : Parcelable

private object CODInfoTrackingParamsParceler : Parceler<JsonElement?> {
    override fun create(parcel: Parcel): JsonElement? =
        parcel.readString()?.let { JsonParser().parse(it) }

    override fun JsonElement?.write(parcel: Parcel, flags: Int) {
        parcel.writeString(this?.toString())
    }
}
