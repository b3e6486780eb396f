/*
 * Wraps a verify response under the Gson key "response", defaulting to null, and makes it
 * Parcelable. A leading presence int lets a missing response be restored as null.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DocumentVerifyPOJO(
    @SerializedName("response")
    val response: DocumentVerifyResponse? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else DocumentVerifyResponse.CREATOR.createFromParcel(parcel)
    ) {
    }

    /**
     * The flag must come before the nested fields because the constructor reads it first to choose
     * between null and DocumentVerifyResponse.CREATOR.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            response.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DocumentVerifyPOJO> {
        override fun createFromParcel(parcel: Parcel): DocumentVerifyPOJO {
            return DocumentVerifyPOJO(parcel)
        }

        override fun newArray(size: Int): Array<DocumentVerifyPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
