/*
 * Carries a list of text views and a flip interval in milliseconds, read from the JSON keys
 * "Views" and "ViewFlipperTimeInMs", and moves them through an Android Parcel. writeToParcel and
 * createFromParcel share one layout: a presence int, then the list size and each TextViewData in
 * list order, then a presence int and the interval.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class HPWidgetFlipperTextData(
    @SerializedName("Views")
    val textViewList: List<TextViewData>? = null,
    @SerializedName("ViewFlipperTimeInMs")
    val viewFlipperTimeInMs : Int? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<HPWidgetFlipperTextData> {
        override fun createFromParcel(parcel: Parcel): HPWidgetFlipperTextData {
            // A leading 0 marks a null list, otherwise the size and the items follow
            val textViewList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<TextViewData>(size).apply {
                    repeat(size) { add(TextViewData.CREATOR.createFromParcel(parcel)) }
                }
            }
            // The interval flag is read only after every list item, so any change to the item
            // layout shifts it. A 0 flag gives null; otherwise the next int is the value.
            return HPWidgetFlipperTextData(
                textViewList,
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<HPWidgetFlipperTextData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (textViewList == null) {
            parcel.writeInt(0)
        } else {
            // For two views and 3000 ms the parcel holds 1, 2, view, view, 1, 3000; with both
            // fields null it holds just 0, 0.
            parcel.writeInt(1)
            parcel.writeInt(textViewList.size)
            textViewList.forEach { it.writeToParcel(parcel, flags) }
        }
        if (viewFlipperTimeInMs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(viewFlipperTimeInMs)
        }
    }

}
