/*
 * Holds the RefreshPage, Toast and DismissPage values of a response, which Gson fills through the
 * SerializedName keys, and lets the object be passed as an Android Parcelable. writeToParcel and
 * the Parcel constructor must handle the fields in the same order (refreshPage, toast,
 * dismissPage), or later reads shift onto the wrong ints.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.HPToastPOJO

data class ResponseDismissPOJO(
    @SerializedName("RefreshPage")
    val refreshPage: Boolean? = null,
    @SerializedName("Toast")
    val toast: HPToastPOJO? = null,
    @SerializedName("DismissPage")
    val dismissPage: Boolean? = null
) : Parcelable {
    /**
     * Each Boolean reads its presence int first and reads the value int only when the first is
     * nonzero. So ints 1 then 0 give false, and a lone 0 gives null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readParcelable<HPToastPOJO>(ResponseDismissPOJO::class.java.classLoader),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 }
    ) {
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether the nullable value follows
        if (refreshPage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (refreshPage) 1 else 0)
        }
        // The toast has no presence flag of its own, because writeParcelable records null itself
        // and readParcelable undoes it.
        out.writeParcelable(toast, flags)
        if (dismissPage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (dismissPage) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResponseDismissPOJO> {
        override fun createFromParcel(parcel: Parcel): ResponseDismissPOJO {
            return ResponseDismissPOJO(parcel)
        }

        override fun newArray(size: Int): Array<ResponseDismissPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
