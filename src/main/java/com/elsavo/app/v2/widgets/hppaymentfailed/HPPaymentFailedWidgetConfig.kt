/*
 * Holds the title, icon and two subtitles for the payment-failed widget, plus the type name and
 * view type integer returned by getTypeName and getViewType. writeToParcel and
 * CREATOR.createFromParcel must handle the same six values in the same order.
 */
package com.elsavo.app.v2.widgets.hppaymentfailed

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.hpuikit.utilities.clean
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPPaymentFailedWidgetConfig(
    val titleText: String? = null,
    val icon: Int? = null,
    val subtitle1Text: String? = null,
    val subtitle2Text: String? = null,
    val type: String = "HP_PAYMENT_FAILED_WIDGET",
    val typeInt: Int = 96
) : HPWidgetConfig() {
    /**
     * Only the four content fields are passed, so the new instance takes the default type and
     * typeInt. The strings go through clean, the icon is reused as is, and copyFrom(this) runs
     * after construction.
     */
    override fun copy(): HPWidgetConfig {
        return HPPaymentFailedWidgetConfig(
            titleText.clean(),
            icon,
            subtitle1Text.clean(),
            subtitle2Text.clean()
        ).also { config ->
            config.copyFrom(this)
        }
    }

    override fun getTypeName() = type

    override fun getViewType() = typeInt

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(titleText)
        // 0 marks a missing icon; otherwise 1 is followed by the icon value
        if (icon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(icon)
        }
        parcel.writeString(subtitle1Text)
        parcel.writeString(subtitle2Text)
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPPaymentFailedWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPPaymentFailedWidgetConfig {
            // Reads in write order. An icon marker of 0 yields null; otherwise the next int is the
            // icon, so 1 then 7 gives 7. The non-null type is always written, so the !! holds for
            // parcels from writeToParcel.
            return HPPaymentFailedWidgetConfig(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HPPaymentFailedWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

}
