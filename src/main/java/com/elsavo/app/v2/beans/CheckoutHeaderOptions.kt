/*
 * Describes one header option, with text, left and right icons, a label and a tap action, mapped
 * from JSON by Gson and sent through a Parcel in a fixed order. The icons and texts travel as
 * serializable objects, which carry their own null. The action goes through writeParcelable, so no
 * field needs a separate presence flag.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData2

data class CheckoutHeaderOptions(
    @SerializedName("Text") val text: TextData2? = null,
    @SerializedName("RightIcon") val rightIcon: IconData? = null,
    @SerializedName("LeftIcon") val leftIcon: IconData? = null,
    @SerializedName("Action") val action: CTAAction? = null,
    @SerializedName("Label") val label: TextData2? = null,
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(text)
        out.writeSerializable(rightIcon)
        out.writeSerializable(leftIcon)
        out.writeParcelable(action, flags)
        out.writeSerializable(label)
    }

    companion object CREATOR : Parcelable.Creator<CheckoutHeaderOptions> {

        override fun createFromParcel(parcel: Parcel): CheckoutHeaderOptions = CheckoutHeaderOptions(
            parcel.readSerializable() as TextData2?,
            parcel.readSerializable() as IconData?,
            parcel.readSerializable() as IconData?,
            parcel.readParcelable(CheckoutHeaderOptions::class.java.classLoader),
            parcel.readSerializable() as TextData2?,
        )

        override fun newArray(size: Int): Array<CheckoutHeaderOptions?> = arrayOfNulls(size)
    }
}
