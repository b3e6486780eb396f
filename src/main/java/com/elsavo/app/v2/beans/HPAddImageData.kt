/*
 * Holds one image entry with an optional removal cross, icon and action, parsed by Gson and passed
 * around as a Parcelable. The read and write sequences mirror each other field by field.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.hpuikit.models.CTAAction
import com.zomato.ui.atomiclib.data.IconData
import com.google.gson.annotations.SerializedName

data class HPAddImageData(
    @SerializedName(value = "Id") val id: Int? = null,
    @SerializedName(value = "ImageUrl") val imageUrl: String? = null,
    @SerializedName(value = "ShowCross") val showCross: Boolean? = null,
    @SerializedName(value = "CrossIcon") val crossIcon: IconData? = null,
    @SerializedName(value = "Action") val action: CTAAction? = null,
) : Parcelable {
    /**
     * A nullable Int or Boolean is stored as a presence int followed by the value, so null stays
     * distinct from 0 or false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readSerializable() as IconData?,
        parcel.readParcelable(HPAddImageData::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (id == null) 0 else 1)
        id?.let { parcel.writeInt(it) }
        parcel.writeString(imageUrl)
        parcel.writeInt(if (showCross == null) 0 else 1)
        // For example, showCross false writes 1 then 0, true writes 1 then 1, and null writes only
        // 0.
        showCross?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeSerializable(crossIcon)
        // writeParcelable records the action's class, and on read that class is resolved with this
        // class's class loader.
        parcel.writeParcelable(action, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPAddImageData> {
        override fun createFromParcel(parcel: Parcel): HPAddImageData {
            return HPAddImageData(parcel)
        }

        override fun newArray(size: Int): Array<HPAddImageData?> {
            return arrayOfNulls(size)
        }
    }
}
