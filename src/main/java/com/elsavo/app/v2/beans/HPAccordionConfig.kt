/*
 * Holds whether an accordion starts expanded and its icon, decoded by Gson. It is parceled as a
 * flagged Boolean followed by the icon in Java serialized form.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData

data class HPAccordionConfig(
    @SerializedName("IsExpanded")
    var isExpanded: Boolean? = null,
    @SerializedName("Icon")
    val icon: IconData? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readSerializable() as IconData?) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // When present, the expanded state takes two ints; for example, false becomes 1 then 0.
        // When null it takes a single 0, and the constructor reads the same layout.
        val expanded = isExpanded
        if (expanded == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (expanded) 1 else 0)
        }
        parcel.writeSerializable(icon)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPAccordionConfig> {
        override fun createFromParcel(parcel: Parcel): HPAccordionConfig {
            return HPAccordionConfig(parcel)
        }

        override fun newArray(size: Int): Array<HPAccordionConfig?> {
            return arrayOfNulls(size)
        }
    }
}
