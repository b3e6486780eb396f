/*
 * Wraps a DocumentData payload together with a type string and an optional polling duration,
 * mapped from JSON by Gson and passed as a Parcelable. The nested payload is written through
 * DocumentData's own writeToParcel, and the CREATOR reads it back in the same position.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DocumentDetails(
    @SerializedName("Data")
    val data: DocumentData? = null,
    @SerializedName("Type")
    val type: String? = null,
    @SerializedName("PollingDuration")
    val pollingDuration: Long? = null,
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is data, type, pollingDuration, and createFromParcel must read in that same
     * order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            data.writeToParcel(out, flags)
        }
        out.writeString(type)
        // A null Long writes only 0. A value such as 5000 writes 1 and then the long 5000, and the
        // reader maps the leading 0 back to null.
        if (pollingDuration == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(pollingDuration)
        }
    }

    companion object CREATOR : Parcelable.Creator<DocumentDetails> {
        /**
         * DocumentData.CREATOR is called only when the presence flag is non-zero, matching the
         * single 0 written for a null payload.
         */
        override fun createFromParcel(parcel: Parcel): DocumentDetails {
            return DocumentDetails(
                if (parcel.readInt() == 0) null else DocumentData.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
            )
        }

        override fun newArray(size: Int): Array<DocumentDetails?> {
            return arrayOfNulls(size)
        }
    }
}
