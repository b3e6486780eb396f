/*
 * Holds one offer banner read by Gson from image_url, bg_gradient and offer_construct, and carries
 * it between Android components as a Parcelable. The parcel constructor must read fields in the
 * same order that writeToParcel writes them.
 */
package com.application.services.partner.offer.viewrenderer

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.model.GradientConfig
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OfferBannerData(
    @Expose @SerializedName("image_url")
    val imageUrl: String?,
    @Expose @SerializedName("bg_gradient")
    val gradientConfig: GradientConfig?,
    @Expose @SerializedName("offer_construct")
    val offerConstruct: OfferConstruct?,
) : ListItem, Parcelable {
    /**
     * Joins the two raw construct values with no separator, so percentage "20%" and amount "₹50"
     * give "20%₹50".
     */
    fun getSummary(): String = "${offerConstruct?.percentage}${offerConstruct?.amount}"

    /**
     * offerConstruct is read only when the preceding int marker is non-zero, mirroring the 0/1
     * marker that writeToParcel writes before it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(OfferBannerData::class.java.classLoader),
        parcel.readInt().takeIf { it != 0 }?.let { OfferConstruct.CREATOR.createFromParcel(parcel) },
    )

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeString(imageUrl)
        parcel.writeParcelable(gradientConfig, flags)
        // A 0 marker alone stands for a null construct, while 1 is followed by the construct's own
        // two strings.
        if (offerConstruct == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            offerConstruct.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferBannerData> =
            object : Parcelable.Creator<OfferBannerData> {
                override fun createFromParcel(parcel: Parcel): OfferBannerData = OfferBannerData(parcel)

                override fun newArray(size: Int): Array<OfferBannerData?> = arrayOfNulls(size)
            }
    }
}
