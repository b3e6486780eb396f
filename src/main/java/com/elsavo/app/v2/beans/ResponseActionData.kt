/*
 * Describes what the screen should do after a server reply, which is to refresh, show a toast,
 * dismiss or run a CTAAction, as parsed by Gson and passed on as a Parcelable. The two Booleans
 * travel as ints, the toast and the action travel through writeParcelable, and the constructor
 * reads all four back in declaration order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.models.CTAAction

data class ResponseActionData(
    @SerializedName("RefreshPage")
    val refreshPage: Boolean? = null,
    @SerializedName("Toast")
    val toast: HPToastPOJO? = null,
    @SerializedName("DismissPage")
    val dismissPage: Boolean? = null,
    @SerializedName("Action")
    val action: CTAAction? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readParcelable(ResponseActionData::class.java.classLoader),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readParcelable(ResponseActionData::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable Boolean takes up to two ints: null is 0, false is 1, 0 and true is 1, 1.
        if (refreshPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (refreshPage) 1 else 0)
        }
        // writeParcelable records the class name ahead of the object and handles null itself. That
        // is why the constructor reads the toast with readParcelable and this class's loader
        // rather than through a CREATOR.
        parcel.writeParcelable(toast, flags)
        if (dismissPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (dismissPage) 1 else 0)
        }
        parcel.writeParcelable(action, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResponseActionData> {
        override fun createFromParcel(parcel: Parcel): ResponseActionData {
            return ResponseActionData(parcel)
        }

        override fun newArray(size: Int): Array<ResponseActionData?> {
            return arrayOfNulls(size)
        }
    }

}
