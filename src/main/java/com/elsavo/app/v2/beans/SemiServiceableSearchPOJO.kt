/*
 * Wraps one optional search response so it can be passed through an Android Parcel.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SemiServiceableSearchPOJO(
    @SerializedName("response")
    val response: SemiServiceableSearchResponse? = null
): Parcelable
{
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else SemiServiceableSearchResponse.CREATOR.createFromParcel(parcel))

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading 0 marks a missing response, 1 a present one
        if (response == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            response.writeToParcel(out, flags)
        }
    }
    // Returns 0 because no file descriptors are written.
    override fun describeContents(): Int { return 0 }

    companion object CREATOR : Parcelable.Creator<SemiServiceableSearchPOJO>
    {
        override fun createFromParcel(parcel: Parcel): SemiServiceableSearchPOJO { return SemiServiceableSearchPOJO(parcel) }

        override fun newArray(size: Int): Array<SemiServiceableSearchPOJO?> { return arrayOfNulls(size) }
    }
}
