/*
 * Holds the id of a chosen plan as Gson maps it, and carries it through a Parcel.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SelectPlanData(@SerializedName("SelectedPlanId") val selectedPlanId: Int? = null) : Parcelable {
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() ==0) null else parcel.readInt()
    ) {
    }

    /**
     * A null id writes only 0. An id of 42 writes 1 and then 42, and the constructor reads the
     * flag before the value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        selectedPlanId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelectPlanData> {
        override fun createFromParcel(parcel: Parcel): SelectPlanData {
            return SelectPlanData(parcel)
        }

        override fun newArray(size: Int): Array<SelectPlanData?> {
            return arrayOfNulls(size)
        }
    }
}
