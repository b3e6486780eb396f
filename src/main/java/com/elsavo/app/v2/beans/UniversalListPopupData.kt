/*
 * Holds list-popup content parsed from JSON by Gson and passes it between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must visit the sixteen fields in the same
 * order with the same encoding. A Parcel carries no field names, so one missed or extra read
 * shifts every later field. Nullable nested objects and lists get a leading 1 or 0 flag, while
 * strings, CTAs and the gradient rely on Parcel's own null handling.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA
import com.zomato.ui.atomiclib.data.GradientColorData

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor, and any key missing
 * from the JSON leaves its field at that default, which for LayoutConfig is a fresh
 * PopupLayoutConfig.
 */
data class UniversalListPopupData(
    @SerializedName("Heading") val heading: String? = null,
    @SerializedName("SubHeading") val subHeading: String? = null,
    @SerializedName("BackgroundImage") val backgroundImage: String? = null,
    @SerializedName("BackgroundColor") val backgroundColor: String? = null,
    @SerializedName("LayoutConfig") val layoutConfig: PopupLayoutConfig = PopupLayoutConfig(),
    @SerializedName("ForegroundImage") val foregroundImage: String? = null,
    @SerializedName("BackgroundImageInfo") val backgroundImageInfo: ImageInfo? = null,
    @SerializedName("ForegroundImageInfo") val foregroundImageInfo: ImageInfo? = null,
    @SerializedName("List") val list: List<UniversalListItem>? = null,
    @SerializedName("WidgetList") val widgetList: List<WidgetSection>? = null,
    @SerializedName("PrimaryCTA") val primaryCTA: CTA? = null,
    @SerializedName("SecondaryCTA") val secondaryCTA: CTA? = null,
    @SerializedName("BottomNudge") val bottomNudge: BottomNudge? = null,
    @SerializedName("BgGradient") val bgGradient : GradientColorData? = null,
    @SerializedName("ShowPaymentOptions") val showPaymentOptions: Boolean? = null,
    @SerializedName("PaymentOptions") val paymentOptions: HPPaymentOptions? = null,
) : Parcelable {
    /**
     * Rebuilds an instance by reading values back in exactly the order writeToParcel wrote them; a
     * zero flag yields null without reading any payload for that field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        PopupLayoutConfig.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else ImageInfo.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else ImageInfo.CREATOR.createFromParcel(parcel) },
        // Lists are written as a presence flag, then the size, then each item
        parcel.readInt().let { if (it == 0) null else parcel.readInt().let { size -> ArrayList<UniversalListItem>(size).apply { repeat(size) { add(UniversalListItem.CREATOR.createFromParcel(parcel)) } } } },
        parcel.readInt().let { if (it == 0) null else parcel.readInt().let { size -> ArrayList<WidgetSection>(size).apply { repeat(size) { add(WidgetSection.CREATOR.createFromParcel(parcel)) } } } },
        parcel.readParcelable(UniversalListPopupData::class.java.classLoader),
        parcel.readParcelable(UniversalListPopupData::class.java.classLoader),
        parcel.readInt().let { if (it == 0) null else BottomNudge.CREATOR.createFromParcel(parcel) },
        parcel.readSerializable() as GradientColorData?,
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else HPPaymentOptions.CREATOR.createFromParcel(parcel) },
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        parcel.writeString(subHeading)
        parcel.writeString(backgroundImage)
        parcel.writeString(backgroundColor)
        // layoutConfig is non-null, so it is written with no presence flag and the constructor
        // reads it straight through PopupLayoutConfig.CREATOR.
        layoutConfig.writeToParcel(parcel, flags)
        parcel.writeString(foregroundImage)
        if (backgroundImageInfo != null) parcel.writeInt(1).also { backgroundImageInfo.writeToParcel(parcel, flags) } else parcel.writeInt(0)
        if (foregroundImageInfo != null) parcel.writeInt(1).also { foregroundImageInfo.writeToParcel(parcel, flags) } else parcel.writeInt(0)
        // A list of two items writes 1, 2 and then both items; an empty list writes 1, 0 and reads
        // back as an empty list rather than null; a null list writes only 0.
        if (list == null) parcel.writeInt(0) else parcel.writeInt(1).also { parcel.writeInt(list.size); list.forEach { it.writeToParcel(parcel, flags) } }
        if (widgetList == null) parcel.writeInt(0) else parcel.writeInt(1).also { parcel.writeInt(widgetList.size); widgetList.forEach { it.writeToParcel(parcel, flags) } }
        // writeParcelable records the object's class along with its data, or a null marker, which
        // is why the constructor passes a class loader to read the CTAs back.
        parcel.writeParcelable(primaryCTA, flags)
        parcel.writeParcelable(secondaryCTA, flags)
        if (bottomNudge != null) parcel.writeInt(1).also { bottomNudge.writeToParcel(parcel, flags) } else parcel.writeInt(0)
        parcel.writeSerializable(bgGradient)
        // A Boolean takes two ints: false writes 1, 0 and true writes 1, 1, while null writes just
        // 0, so all three states survive the round trip.
        if (showPaymentOptions != null) parcel.writeInt(1).also { parcel.writeInt(if (showPaymentOptions) 1 else 0) } else parcel.writeInt(0)
        if (paymentOptions != null) parcel.writeInt(1).also { paymentOptions.writeToParcel(parcel, flags) } else parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UniversalListPopupData> {
        override fun createFromParcel(parcel: Parcel): UniversalListPopupData {
            return UniversalListPopupData(parcel)
        }

        override fun newArray(size: Int): Array<UniversalListPopupData?> {
            return arrayOfNulls(size)
        }
    }
}
