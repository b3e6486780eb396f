/*
 * Holds the header and hint text of a comment input, read by Gson from HeaderText and HintText and
 * passed between Android components as a Parcelable.
 */
package com.elsavo.app.hpuikit.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CommentData(
    @SerializedName("HeaderText") val headerText: String? = null,
    @SerializedName("HintText") val hintText: String? = null,

    ) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Both strings are written in the order CREATOR reads them, and a null string comes back null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(headerText)
        out.writeString(hintText)
    }

    companion object CREATOR : Parcelable.Creator<CommentData> {
        override fun createFromParcel(parcel: Parcel): CommentData {
            return CommentData(
                headerText = parcel.readString(),
                hintText = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CommentData?> {
            return arrayOfNulls(size)
        }
    }
}
