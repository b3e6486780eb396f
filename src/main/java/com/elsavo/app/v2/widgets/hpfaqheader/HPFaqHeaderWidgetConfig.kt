/*
 * A Parcelable config for the FAQ header that holds nullable header text plus its type name and
 * view-type number; writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.elsavo.app.v2.widgets.hpfaqheader

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.elsavo.app.v2.widgets.HPWidgetConfig

@Keep
data class HPFaqHeaderWidgetConfig(
    val header: String? = null,
    val type: String = "hp_faq_header",
    val typeInt: Int = 61
) : HPWidgetConfig() {

    override fun getTypeName() = type
    override fun getViewType() = typeInt

    /**
     * Only header is passed, so type and typeInt take their defaults before copyFrom runs.
     */
    override fun copy(): HPWidgetConfig {
        return HPFaqHeaderWidgetConfig(
            header?.let { String() + it }
        ).also { it.copyFrom(this) }
    }

    /**
     * Reads header, type and typeInt in the order writeToParcel wrote them; a null type string
     * throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HPFaqHeaderWidgetConfig> = object : Parcelable.Creator<HPFaqHeaderWidgetConfig> {
            override fun createFromParcel(parcel: Parcel): HPFaqHeaderWidgetConfig {
                return HPFaqHeaderWidgetConfig(parcel)
            }

            override fun newArray(size: Int): Array<HPFaqHeaderWidgetConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
