/*
 * Pairs the suffix icons shown in the expanded and collapsed header states and parcels both
 * through Java serialization, expandedState first.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData

@Keep
data class HPWidgetHeaderSuffixIconData(
    @SerializedName("ExpandedState")
    val expandedState: IconData? = null,
    @SerializedName("CollapsedState")
    val collapsedState: IconData? = null
): Parcelable {

    companion object CREATOR : Parcelable.Creator<HPWidgetHeaderSuffixIconData> {
        override fun createFromParcel(parcel: Parcel): HPWidgetHeaderSuffixIconData {
            // Read order matches writeToParcel, expanded then collapsed. Swapping either side
            // would swap the two icons without any error, since both have the same type and no
            // cast would fail.
            return HPWidgetHeaderSuffixIconData(
                parcel.readSerializable() as IconData?,
                parcel.readSerializable() as IconData?
            )
        }

        override fun newArray(size: Int): Array<HPWidgetHeaderSuffixIconData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(expandedState)
        parcel.writeSerializable(collapsedState)
    }

}
