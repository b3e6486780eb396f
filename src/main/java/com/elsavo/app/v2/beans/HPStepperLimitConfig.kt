/*
 * Carries an optional minimum and maximum quantity, read from the JSON fields min_quantity and
 * max_quantity, and moves it across Android components through a Parcel. writeToParcel and the
 * private Parcel constructor must agree on order: for each value they use a 0/1 presence flag,
 * followed by the Int only when the flag is 1.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HPStepperLimitConfig(@SerializedName("min_quantity")  val minQuantity : Int? = null,
                                @SerializedName("max_quantity")  val maxQuantity : Int? = null): Parcelable {
    /**
     * Reads both values in the order they were written, and only the flag decides null, so a
     * stored 0 comes back as 0.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (minQuantity == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(minQuantity)
        }
        if (maxQuantity == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(maxQuantity)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPStepperLimitConfig> {
        override fun createFromParcel(parcel: Parcel): HPStepperLimitConfig {
            return HPStepperLimitConfig(parcel)
        }

        override fun newArray(size: Int): Array<HPStepperLimitConfig?> {
            return arrayOfNulls(size)
        }
    }

}
