/*
 * Carries a checkout header's heading, subheading, optional tooltip and list of header options,
 * read from JSON by Gson and moved through a Parcel. The write and read paths mirror each other
 * field by field: two serializable texts, then a 0/1 flag with the tooltip, then a 0/1 flag
 * followed by the option count and each option. Any new field has to go in at the same position in
 * both methods.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2

data class CheckoutHeader(
    @SerializedName("Heading") val heading: TextData2? = null,
    @SerializedName("SubHeading") val subHeading: TextData2? = null,
    @SerializedName("ToolTip") val toolTip: HeaderToolTip? = null,
    @SerializedName("Data") val data: List<CheckoutHeaderOptions>? = null,
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(heading)
        out.writeSerializable(subHeading)
        if (toolTip == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            toolTip.writeToParcel(out, flags)
        }
        if (data == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(data.size)
            data.forEach { it.writeToParcel(out, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<CheckoutHeader> {

        override fun createFromParcel(parcel: Parcel): CheckoutHeader = CheckoutHeader(
            parcel.readSerializable() as TextData2?,
            parcel.readSerializable() as TextData2?,
            parcel.readInt().let {
                // The tooltip is read through HeaderToolTip's CREATOR only after a 1 flag,
                // matching the branch in writeToParcel.
                if (it == 0) null else HeaderToolTip.CREATOR.createFromParcel(parcel)
            },

            parcel.readInt().let {
                var list: ArrayList<CheckoutHeaderOptions>? = null
                if (it == 0) null
                else {
                    // This count decides how many CheckoutHeaderOptions records are read, so it
                    // must equal the data.size written above.
                    val count = parcel.readInt()
                    list = ArrayList<CheckoutHeaderOptions>(count).apply {
                        repeat(count) { add(CheckoutHeaderOptions.createFromParcel(parcel)) }
                    }
                    list
                }
            }
        )

        override fun newArray(size: Int): Array<CheckoutHeader?> = arrayOfNulls(size)
    }
}
