/*
 * Wraps an optional CreditPaymentStatusPopup, read from the JSON "response" key, so it can be
 * passed as a Parcelable.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InformationPopupPOJO(
    @SerializedName("response")
    val response: CreditPaymentStatusPopup? = null
) : Parcelable {

    /**
     * A leading int of 0 means there is no popup. Otherwise the popup's own fields follow inline
     * and CreditPaymentStatusPopup.CREATOR reads them, matching writeToParcel below.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) { null } else {
            CreditPaymentStatusPopup.CREATOR.createFromParcel(parcel)
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val response = response
        if (response == null) { parcel.writeInt(0) } else {
            parcel.writeInt(1)
            response.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InformationPopupPOJO> {
        override fun createFromParcel(parcel: Parcel): InformationPopupPOJO {
            return InformationPopupPOJO(parcel)
        }

        override fun newArray(size: Int): Array<InformationPopupPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
