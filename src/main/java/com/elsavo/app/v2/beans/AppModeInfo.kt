/*
 * Describes how the header looks in one app mode: background media and gradient, nudge banner,
 * mode switch, cart sections, tag, view flipper, search and cart containers, and the icon and
 * title colours. Gson fills it from the annotated JSON names, and the Parcelable code moves it
 * between components. The parcel constructor and writeToParcel walk the twelve fields in the same
 * order, so any field that is added, removed or moved must change in both places.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import kotlinx.parcelize.parcelableCreator

data class AppModeInfo(
    @SerializedName("HeaderBackgroundMedia") val headerBackgroundMedia: String? = null,
    @SerializedName("NudgeBannerData") val nudgeBannerData: HomeBannerData? = null,
    @SerializedName("AppModeSwitch") val appModeSwitch: AppModeSwitch? = null,
    @SerializedName("CartSections") val cartSegments: CartSegments? = null,
    @SerializedName("Tag") val tag: Tag? = null,
    @SerializedName("ViewFlipper") val viewFlipper: ViewFlipper? = null,
    @SerializedName("BgGradient") val bgGradient: GradientColorData? = null,
    @SerializedName("CornerRadius") val cornerRadius: Float? = null,
    @SerializedName("SearchContainer") val searchContainer: SearchContainer? = null,
    @SerializedName("CartContainer") val cartContainer: CartContainer? = null,
    @SerializedName("BackIconColor") val backIconColor: String? = null,
    @SerializedName("TitleColor") val titleColor: String? = null
) : Parcelable {
    /**
     * Each nested object is read only when its flag is 1, through that type's creator.
     * HomeBannerData's creator comes from parcelize, so it must read exactly what
     * HomeBannerData.writeToParcel writes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcelableCreator<HomeBannerData>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else AppModeSwitch.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else CartSegments.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Tag.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ViewFlipper.CREATOR.createFromParcel(parcel),
        parcel.readSerializable() as GradientColorData?,
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        if (parcel.readInt() == 0) null else SearchContainer.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else CartContainer.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString()
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 marks a null value, a 1 is followed by the value itself
        parcel.writeString(headerBackgroundMedia)
        // Both branches leave the parcel at the start of the next field: either a 0 on its own, or
        // a 1 followed by the banner's own data.
        if (nudgeBannerData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            nudgeBannerData.writeToParcel(parcel, flags)
        }
        if (appModeSwitch == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            appModeSwitch.writeToParcel(parcel, flags)
        }
        if (cartSegments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cartSegments.writeToParcel(parcel, flags)
        }
        if (tag == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tag.writeToParcel(parcel, flags)
        }
        if (viewFlipper == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            viewFlipper.writeToParcel(parcel, flags)
        }
        // The gradient is written as a Serializable with no presence flag; the reader casts it
        // back to GradientColorData and gets null for a null gradient.
        parcel.writeSerializable(bgGradient)
        // A null cornerRadius writes only a 0, while 12.5 writes a 1 and then 12.5, so the reader
        // sees the flag before the float.
        if (cornerRadius == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(cornerRadius)
        }
        if (searchContainer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            searchContainer.writeToParcel(parcel, flags)
        }
        if (cartContainer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cartContainer.writeToParcel(parcel, flags)
        }
        // Strings are written without flags because writeString can store null, and readString
        // returns it.
        parcel.writeString(backIconColor)
        parcel.writeString(titleColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppModeInfo> {
        override fun createFromParcel(parcel: Parcel): AppModeInfo {
            return AppModeInfo(parcel)
        }

        override fun newArray(size: Int): Array<AppModeInfo?> {
            return arrayOfNulls(size)
        }
    }

}
