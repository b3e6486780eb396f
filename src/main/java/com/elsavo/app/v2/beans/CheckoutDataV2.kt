/*
 * Holds a checkout screen's heading texts, gradient, images, package list, tagline and plan block.
 * Gson fills it from JSON by the serialized key names, and it is passed between Android components
 * as a Parcelable. writeToParcel and CREATOR.createFromParcel must keep the same field order,
 * because the parcel carries no field names and any mismatch shifts every later read. Strings and
 * serializable texts carry their own null, while nested objects and the list are each preceded by
 * an int flag: 0 for null and 1 for present.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.TextData2

data class CheckoutDataV2(

    @SerializedName("Heading") val heading: String? = null,
    @SerializedName("HeadingV2") val headingV2: TextData2? = null,
    @SerializedName("Gradient") val gradient: GradientColorData? = null,
    @SerializedName("HeaderImage") val headerImage: String? = null,
    @SerializedName("BackgroundImage") val backgroundImage: String? = null,
    @SerializedName("Packages") val packages: List<DeliveryPackage>? = null,
    @SerializedName("Tagline") val tagline: Tag? = null,

    @SerializedName("Plan") val plusContainer: PlusContainer? = null,

    ) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(heading)
        out.writeSerializable(headingV2)
        out.writeSerializable(gradient)
        out.writeString(headerImage)
        out.writeString(backgroundImage)
        // A list of two packages is written as 1, 2 and then the two package records. An empty
        // list is written as 1, 0 and reads back as an empty list rather than null.
        if (packages == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(packages.size)
            packages.forEach { it.writeToParcel(out, flags) }
        }
        if (tagline == null) out.writeInt(0) else {
            out.writeInt(1)
            tagline.writeToParcel(out, flags)
        }
        if (plusContainer == null) out.writeInt(0) else {
            out.writeInt(1)
            plusContainer.writeToParcel(out, flags)
        }
    }


    companion object CREATOR : Parcelable.Creator<CheckoutDataV2> {

        override fun createFromParcel(parcel: Parcel): CheckoutDataV2 = CheckoutDataV2(
            parcel.readString(),
            parcel.readSerializable() as TextData2?,
            parcel.readSerializable() as GradientColorData?,
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let {
                var list: ArrayList<DeliveryPackage>? = null
                // A 0 flag means no size follows, so the next int read belongs to the tagline
                // flag.
                if (it == 0) null
                else {
                    val count = parcel.readInt()
                    list = ArrayList<DeliveryPackage>(count).apply {
                        repeat(count) { add(DeliveryPackage.createFromParcel(parcel)) }
                    }
                    list
                }
            },
            if (parcel.readInt() == 0) null else Tag.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else PlusContainer.createFromParcel(parcel),
        )

        override fun newArray(size: Int): Array<CheckoutDataV2?> = arrayOfNulls(size)
    }
}
