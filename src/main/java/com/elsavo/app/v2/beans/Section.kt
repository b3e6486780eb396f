/*
 * Holds one entry of a section as Gson maps it from JSON, and carries it between Android
 * components in a Parcel. The parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, so the two must change together. Nullable numbers and booleans travel
 * as a presence flag followed by the value. Strings and the action rely on the Parcel's own null
 * handling.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction

data class Section(
    @SerializedName("Name") val name: String?,
    @SerializedName("Icon") val iconURL: String?,
    @SerializedName("TextColor") val textColor: String?,
    @SerializedName("Amount") val amount: Double?,
    @SerializedName("AmountStr") val amountStr: String?,
    @SerializedName("Action") val ctaAction: CTAAction?,
    @SerializedName("New") val new: Boolean?,
    @SerializedName("ShowAmount") val showAmount: Boolean?,
    @SerializedName("SideIcon") val sideIcon: String?
) : Parcelable {
    /** The icon url under the name the drawer builder reads. */
    val iconUrl: String? get() = iconURL

    /**
     * Reads by position. Each Int flag decides whether a value follows it. For example, new
     * written as 1,0 comes back as false, while a single 0 gives null and no value is read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() ==0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readParcelable(Section::class.java.classLoader),
        if(parcel.readInt() ==0) null else parcel.readInt() != 0,
        if(parcel.readInt() ==0) null else parcel.readInt() != 0,
        parcel.readString()

    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(iconURL)
        parcel.writeString(textColor)
        // Nullable values are preceded by a flag: 0 for null, 1 for present
        amount?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(amountStr)
        parcel.writeParcelable(ctaAction, flags)
        // A Boolean goes as an Int after its flag, so three states fit: null writes 0, true writes
        // 1,1 and false writes 1,0.
        new?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        showAmount?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(sideIcon)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Section> {
        override fun createFromParcel(parcel: Parcel): Section {
            return Section(parcel)
        }

        override fun newArray(size: Int): Array<Section?> {
            return arrayOfNulls(size)
        }
    }
}
