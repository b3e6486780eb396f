/*
 * Carries a title and a subtitle as TextData2 values, which are parcelled through Java
 * serialization rather than as Parcelables. The write and read sides keep title before subtitle.
 * The casts on reading accept null because writeSerializable records a null marker for absent
 * values.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2

data class CartHeadingState(
    @SerializedName(value = "Title")
    val title: TextData2? = null,
    @SerializedName(value = "SubTitle")
    val subtitle: TextData2? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CartHeadingState> {
        override fun createFromParcel(parcel: Parcel): CartHeadingState {
            return CartHeadingState(
                parcel.readSerializable() as TextData2?,
                parcel.readSerializable() as TextData2?)
        }

        override fun newArray(size: Int): Array<CartHeadingState?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(title)
        out.writeSerializable(subtitle)
    }
}
