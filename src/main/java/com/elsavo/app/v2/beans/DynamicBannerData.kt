/*
 * Holds a banner's text, images, colors, actions and layout numbers, read by Gson from the JSON
 * keys named in the SerializedName annotations and passed between Android components as a
 * Parcelable. Every field is nullable and defaults to null, so a key missing from the JSON stays
 * null. writeToParcel and the Parcel constructor must walk the sixteen fields in the same order,
 * because a Parcel holds no field names. CREATOR is how Android reaches that constructor.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction
import com.zomato.ui.atomiclib.data.text.TextData2

data class DynamicBannerData(
    @SerializedName("SubHeading")
    val subHeading: String?= null,
    @SerializedName("Heading")
    val heading: String?= null,
    @SerializedName("SubText")
    val subText: String?= null,
    @SerializedName("BannerAction")
    val bannerAction: CTAAction? = null,
    @SerializedName("BackgroundImage")
    val backgroundImageURL: String? = null,
    @SerializedName("BackgroundColor")
    val backgroundColor: String? = null,
    @SerializedName("DismissableCTA")
    val dismissableCTA: CTA? = null,
    @SerializedName("Image")
    val rightImageURL: String? = null,
    @SerializedName("ButtonCTA")
    val buttonCTA: CTA? = null,
    @SerializedName("HeadingV2")
    val headingV2: TextData2? = null,
    @SerializedName("SubHeadingV2")
    val subHeadingV2: TextData2? = null,
    @SerializedName("SubHeading2V2")
    val subHeading2V2: TextData2? = null,
    @SerializedName("HeadingStartPercentage")
    val headingStartPercentage: Float? = null,
    @SerializedName("SubHeadingStartPercentage")
    val subHeadingStartPercentage: Float? = null,
    @SerializedName("SubHeading2StartPercentage")
    val subHeading2StartPercentage: Float? = null,
    @SerializedName("CornerRadius")
    val cornerRadius: Int? = null) : Parcelable {
    /**
     * Reads the values back in exactly the order writeToParcel wrote them. The three TextData2
     * values come back through Java serialization and are cast. Each nullable number is read only
     * when the flag int before it is nonzero.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(DynamicBannerData::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(DynamicBannerData::class.java.classLoader),
        parcel.readString(),
        parcel.readParcelable(DynamicBannerData::class.java.classLoader),
        parcel.readSerializable() as TextData2?,
        parcel.readSerializable() as TextData2?,
        parcel.readSerializable() as TextData2?,
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        if (parcel.readInt() == 0) null else parcel.readInt()
       ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subHeading)
        parcel.writeString(heading)
        parcel.writeString(subText)
        // The CTA and CTAAction values go in as nested Parcelables, which the constructor restores
        // with this class's class loader.
        parcel.writeParcelable(bannerAction, flags)
        parcel.writeString(backgroundImageURL)
        parcel.writeString(backgroundColor)
        parcel.writeParcelable(dismissableCTA, flags)
        parcel.writeString(rightImageURL)
        parcel.writeParcelable(buttonCTA, flags)
        // writeSerializable needs TextData2 to be Serializable, and it stores the object's Java
        // serialized form rather than a Parcelable layout.
        parcel.writeSerializable(headingV2)
        parcel.writeSerializable(subHeadingV2)
        parcel.writeSerializable(subHeading2V2)
        // A Parcel cannot hold a null primitive, so each nullable number is preceded by a flag: 0
        // alone for null, or 1 followed by the value.
        if (headingStartPercentage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(headingStartPercentage!!)
        }
        if (subHeadingStartPercentage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(subHeadingStartPercentage!!)
        }
        if (subHeading2StartPercentage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(subHeading2StartPercentage!!)
        }
        // For example, cornerRadius 12 writes 1 then 12. A null cornerRadius writes only 0, so the
        // reader sees 0 and never reads a value.
        if (cornerRadius == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cornerRadius!!)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion by the name CREATOR to rebuild single instances and arrays from
     * a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<DynamicBannerData> {
        override fun createFromParcel(parcel: Parcel): DynamicBannerData {
            return DynamicBannerData(parcel)
        }

        /**
         * Returns an all-null array of the requested size for the Parcel framework to fill.
         */
        override fun newArray(size: Int): Array<DynamicBannerData?> {
            return arrayOfNulls(size)
        }
    }
}
