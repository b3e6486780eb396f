/*
 * Wraps one optional SuccessModalPopUp for Gson and for parcelling. The parcel holds a single 0
 * when the pop-up is null. Otherwise it holds 1 followed by the pop-up's own four strings.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SuccessModalPOJO(
		@SerializedName("SuccessModalPopUp")
		val successModalPopUp: SuccessModalPopUp? = null
):Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.takeIf { any -> 0 != any.readInt() }?.let { SuccessModalPopUp.CREATOR.createFromParcel(it) })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (successModalPopUp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            successModalPopUp?.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SuccessModalPOJO> {
        override fun createFromParcel(parcel: Parcel): SuccessModalPOJO {
            return SuccessModalPOJO(parcel)
        }

        override fun newArray(size: Int): Array<SuccessModalPOJO?> {
            return arrayOfNulls(size)
        }
    }

}
