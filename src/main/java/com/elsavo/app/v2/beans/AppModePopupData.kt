/*
 * Holds popup layout data that Gson decodes from capitalized JSON keys: image and icon strings,
 * CTA objects, a text flipper and several ViewPercentage sizes. Parceling follows a fixed
 * sequence. Strings go through writeString, CTA and CTAAction through writeParcelable, and each
 * ViewPercentage or TextFlipper through a 0/1 presence int followed by the child's own writer. The
 * parcel constructor must read exactly that sequence, so adding, removing or reordering a field
 * means changing both sides together.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction

data class AppModePopupData(
    @SerializedName("BackgroundImage") val backgroundImage: String? = null,
    @SerializedName("CTA") val cta: CTA? = null,
    @SerializedName("CTAPercentage") val ctaPercentage: ViewPercentage? = null,
    @SerializedName("DismissIcon") val dismissIcon: String? = null,
    @SerializedName("DismissIconAction") val dismissIconAction: CTAAction? = null,
    @SerializedName("DismissIconPercentage") val dismissIconPercentage: ViewPercentage? = null,
    @SerializedName("TextFlipper") val textFlipper: TextFlipper? = null,
    @SerializedName("TextFlipperPercentage") val textFlipperPercentage: ViewPercentage? = null,
    @SerializedName("DeliveryTimeLine") val deliveryTimeLine: String? = null,
    @SerializedName("DeliveryTimePercentage") val deliveryTimePercentage: ViewPercentage? = null,
): Parcelable {
    /**
     * Kotlin evaluates constructor arguments left to right, so these reads consume the parcel in
     * the same order that writeToParcel wrote it. For example, a null ctaPercentage leaves only a
     * 0 after the cta entry, and the next read is dismissIcon's string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(AppModePopupData::class.java.classLoader),
        if (parcel.readInt() == 0) null else ViewPercentage.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readParcelable(AppModePopupData::class.java.classLoader),
        if (parcel.readInt() == 0) null else ViewPercentage.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else TextFlipper.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ViewPercentage.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() != 0) ViewPercentage.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    /**
     * The write order is backgroundImage, cta, ctaPercentage, dismissIcon, dismissIconAction,
     * dismissIconPercentage, textFlipper, textFlipperPercentage, deliveryTimeLine, then
     * deliveryTimePercentage.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(backgroundImage)
        parcel.writeParcelable(cta, flags)
        if (ctaPercentage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ctaPercentage.writeToParcel(parcel, flags)
        }
        parcel.writeString(dismissIcon)
        parcel.writeParcelable(dismissIconAction, flags)
        if (dismissIconPercentage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            dismissIconPercentage.writeToParcel(parcel, flags)
        }
        if (textFlipper == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            textFlipper.writeToParcel(parcel, flags)
        }
        if (textFlipperPercentage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            textFlipperPercentage.writeToParcel(parcel, flags)
        }
        parcel.writeString(deliveryTimeLine)
        if (deliveryTimePercentage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            deliveryTimePercentage.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppModePopupData> {
        override fun createFromParcel(parcel: Parcel): AppModePopupData {
            return AppModePopupData(parcel)
        }

        override fun newArray(size: Int): Array<AppModePopupData?> {
            return arrayOfNulls(size)
        }
    }
}
