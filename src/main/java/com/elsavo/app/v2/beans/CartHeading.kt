/*
 * Pairs the expanded and collapsed variants of the cart heading, and either one may be absent.
 * Both are parcelled in the same order, expanded first, each behind a 0/1 int flag. On reading,
 * CartHeadingState's creator is called directly.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CartHeading(
    @SerializedName(value = "ExpandedState")
    val expandedState: CartHeadingState? = null,
    @SerializedName(value = "CollapsedState")
    val collapsedState: CartHeadingState? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CartHeading> {
        override fun createFromParcel(parcel: Parcel): CartHeading {
            // Arguments are evaluated left to right, so the first flag and state read belong to
            // expandedState, matching the write order.
            return CartHeading(
                if (parcel.readInt() == 0) null else CartHeadingState.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else CartHeadingState.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<CartHeading?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writing a lone 0 for null lets the reader skip creating the state. A non-null state
        // writes 1 and then its own two serialized texts.
        if (expandedState == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            expandedState.writeToParcel(out, flags)
        }

        if (collapsedState == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            collapsedState.writeToParcel(out, flags)
        }
    }
}
