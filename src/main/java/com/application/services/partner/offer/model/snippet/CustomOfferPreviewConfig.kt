/*
 * Holds the styling for an offer preview card, read from JSON through Gson's SerializedName keys
 * and passed between Android components as a Parcelable. The Parcel constructor must read fields
 * in exactly the order writeToParcel writes them: three text configs, then the gradient, then
 * three strings. CREATOR lets the platform rebuild instances from a parcel.
 */
package com.application.services.partner.offer.model.snippet

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.model.GradientConfig
import com.application.services.partner.ui.snippet.model.TextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CustomOfferPreviewConfig(
    @SerializedName("title")
    @Expose
    val title: TextConfig?,
    @SerializedName("card_title")
    @Expose
    val cardTitle: TextConfig?,
    @SerializedName("card_subtitle")
    @Expose
    val cardSubtitle: TextConfig?,
    @SerializedName("bg_gradient")
    @Expose
    val bgGradient: GradientConfig,
    @SerializedName("tag_icon")
    @Expose
    val tagIcon: String?,
    @SerializedName("tag_icon_color")
    @Expose
    val tagIconColor: String?,
    @SerializedName("tag_icon_bg_color")
    @Expose
    val tagIconBgColor: String?
) : Parcelable {
    /**
     * Each nested Parcelable is read back with this class's loader. The gradient cast needs a
     * non-null value, which holds because bgGradient is non-nullable and so is always written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(CustomOfferPreviewConfig::class.java.classLoader),
        parcel.readParcelable(CustomOfferPreviewConfig::class.java.classLoader),
        parcel.readParcelable(CustomOfferPreviewConfig::class.java.classLoader),
        parcel.readParcelable(CustomOfferPreviewConfig::class.java.classLoader) as GradientConfig,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * writeParcelable stores each config's class name before its data, and a null text config is
     * written as null and read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(title, flags)
        parcel.writeParcelable(cardTitle, flags)
        parcel.writeParcelable(cardSubtitle, flags)
        parcel.writeParcelable(bgGradient, flags)
        parcel.writeString(tagIcon)
        parcel.writeString(tagIconColor)
        parcel.writeString(tagIconBgColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that the platform
     * looks up to unparcel this type.
     */
    companion object CREATOR : Parcelable.Creator<CustomOfferPreviewConfig> {
        override fun createFromParcel(parcel: Parcel): CustomOfferPreviewConfig {
            return CustomOfferPreviewConfig(parcel)
        }

        override fun newArray(size: Int): Array<CustomOfferPreviewConfig?> {
            return arrayOfNulls(size)
        }
    }
}
