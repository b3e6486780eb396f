/*
 * Carries an offer card's texts, colors, icon, button text and deep link as read by Gson, and lets
 * it pass between Android components as a Parcelable. writeToParcel writes all thirteen strings in
 * declaration order, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same order, so the two lists must change together.
 */
package com.application.services.partner.ads.models.network.ads

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OfferInfoData(
    @Expose
    @SerializedName("title")
    val title: String? = null,

    @Expose
    @SerializedName("title_color")
    val titleColor: String? = null,

    @Expose
    @SerializedName("subtitle")
    val subtitle: String? = null,

    @Expose
    @SerializedName("subtitle_color")
    val subtitleColor: String? = null,

    @Expose
    @SerializedName("icon_char")
    val iconChar: String? = null,

    @Expose
    @SerializedName("icon_color")
    val iconColor: String? = null,

    @Expose
    @SerializedName("btn_info")
    val tipBtn: String? = null,

    @Expose
    @SerializedName("btn_info_color")
    val btnColor: String? = null,

    @Expose
    @SerializedName("bck_color")
    val bckColor: String? = null,

    @Expose
    @SerializedName("stroke_color")
    val strokeColor: String? = null,

    @Expose
    @SerializedName("deep_link")
    val deepLink: String? = null,

    @Expose
    @SerializedName("checked_subtitle")
    val checkedSubtitle: String? = null,

    @Expose
    @SerializedName("unchecked_subtitle")
    val uncheckedSubtitle: String? = null,
) : Parcelable {
    /**
     * Reads are positional: each readString feeds the constructor parameter at the same index, so
     * swapping two reads would silently swap fields such as title and titleColor.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    ) {
    }

    /**
     * writeString accepts null and readString returns it, so these nullable strings need no
     * presence flags, unlike the Int and object fields of the other parcelable models here.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(titleColor)
        parcel.writeString(subtitle)
        parcel.writeString(subtitleColor)
        parcel.writeString(iconChar)
        parcel.writeString(iconColor)
        parcel.writeString(tipBtn)
        parcel.writeString(btnColor)
        parcel.writeString(bckColor)
        parcel.writeString(strokeColor)
        parcel.writeString(deepLink)
        parcel.writeString(checkedSubtitle)
        parcel.writeString(uncheckedSubtitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds a Parcelable's creator through a static field named CREATOR, which this named
     * companion object supplies.
     */
    companion object CREATOR : Parcelable.Creator<OfferInfoData> {
        override fun createFromParcel(parcel: Parcel): OfferInfoData {
            return OfferInfoData(parcel)
        }

        override fun newArray(size: Int): Array<OfferInfoData?> {
            return arrayOfNulls(size)
        }
    }

}
