/*
 * Holds one terms line and its nullable checked state, parcelled so that a null state survives the
 * trip. writeToParcel emits the term, then a presence flag and, when present, 1 or 0, and the
 * Parcel constructor reads them back in the same order.
 */
package com.application.services.partner.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TermsInfoData(@Expose @SerializedName("term") val term: String?, @Expose @SerializedName("checked") val isChecked: Boolean?) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TermsInfoData> {
        override fun createFromParcel(parcel: Parcel): TermsInfoData {
            return TermsInfoData(parcel)
        }

        override fun newArray(size: Int): Array<TermsInfoData?> {
            return arrayOfNulls(size)
        }
    }

    protected constructor(reader: Parcel) : this(
            term = reader.readString(),
            isChecked = reader.readInt().let { if (it == 0) null else reader.readInt() != 0 }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(writer: Parcel, flags: Int) {
        writer.writeString(term)
        // Example: true writes 1,1, false writes 1,0, and null writes a single 0, after which the
        // reader reads no boolean.
        isChecked?.let {
            writer.writeInt(1)
            writer.writeInt(if (it) 1 else 0)
        } ?: run {
            writer.writeInt(0)
        }
    }
}
