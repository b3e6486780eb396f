/*
 * Wraps an optional SuccessPopUp value from a response and makes it Parcelable by passing the
 * nested PopupStatusActionData to that type's own writeToParcel and CREATOR.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResponsePopupData(
    @SerializedName("SuccessPopUp")
    val successPopUp: PopupStatusActionData? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt()
            .takeIf { it != 0 }
            ?.let {
                // The nested object is read inline through its CREATOR rather than readParcelable,
                // which matches writeToParcel writing it directly with no class name. A presence
                // int of 0 skips this read and leaves the field null.
                PopupStatusActionData.CREATOR.createFromParcel(parcel)
            }
    ) {
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether the nullable value follows
        if (successPopUp == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            successPopUp.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResponsePopupData> {
        override fun createFromParcel(parcel: Parcel): ResponsePopupData {
            return ResponsePopupData(parcel)
        }

        override fun newArray(size: Int): Array<ResponsePopupData?> {
            return arrayOfNulls(size)
        }
    }
}
