/*
 * Describes one growth action card: its text, image, button, deeplink, progress counts, status and
 * optional tip. It is parsed from JSON through Gson and passed between Android components as a
 * Parcelable. The eleven fields are written and read in declaration order. The nullable counts and
 * the tip each carry a leading 1 or 0 flag, so a missing value takes up only the flag.
 */
package com.application.services.partner.statistics.data

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.data.ButtonData
import com.application.services.partner.data.model.order.AppMessage
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResGrowthAction(
    @Expose
    @SerializedName("header")
    val header: String?,

    @Expose
    @SerializedName("imageUrl")
    val imageUrl: String?,

    @Expose
    @SerializedName("title")
    val title: AppMessage?,

    @Expose
    @SerializedName("titleTag")
    val titleTag: String?,

    @Expose
    @SerializedName("subtitle")
    val subTitle: AppMessage?,

    @Expose
    @SerializedName("buttonData")
    val buttonData: ButtonData?,

    @Expose
    @SerializedName("deeplink")
    val deeplink: String?,

    @Expose
    @SerializedName("targetCount")
    val targetCount: Int?,

    @Expose
    @SerializedName("currCount")
    val currentCount: Int?,

    @Expose
    @SerializedName("status")
    val status: String?,

    @Expose
    @SerializedName("tipInfo")
    val tipInfo: TipInfo?
) : Parcelable {
    /**
     * The Parcel holds no field names, so any change to the order or set of fields must be matched
     * in writeToParcel. For example, targetCount null and currentCount 3 arrive as the ints 0,
     * then 1, 3.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(ResGrowthAction::class.java.classLoader),
        parcel.readString(),
        parcel.readParcelable(ResGrowthAction::class.java.classLoader),
        parcel.readParcelable(ResGrowthAction::class.java.classLoader),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else TipInfo.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
        parcel.writeString(imageUrl)
        parcel.writeParcelable(title, flags)
        parcel.writeString(titleTag)
        parcel.writeParcelable(subTitle, flags)
        parcel.writeParcelable(buttonData, flags)
        parcel.writeString(deeplink)
        targetCount?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        currentCount?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(status)
        // The tip is written inline through its own writeToParcel without a class name. That is
        // why the constructor reads it back directly through TipInfo.CREATOR instead of through
        // readParcelable.
        tipInfo?.let {
            parcel.writeInt(1)
            tipInfo.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must stay named CREATOR for Android to find it when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<ResGrowthAction> {
        override fun createFromParcel(parcel: Parcel): ResGrowthAction {
            return ResGrowthAction(parcel)
        }

        override fun newArray(size: Int): Array<ResGrowthAction?> {
            return arrayOfNulls(size)
        }
    }
}
