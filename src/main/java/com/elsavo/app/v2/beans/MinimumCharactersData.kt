/*
 * Holds a minimum character count, an error message and a flag for showing that message, filled
 * from JSON and passed between Android components as a Parcel. The nullable Int and Boolean each
 * get a presence int before their value, while the String is written as is. CREATOR reads the same
 * sequence back.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MinimumCharactersData(
        @SerializedName("MinimumCharactersRequired") val minimumCharactersRequired: Int? = null,
        @SerializedName("ErrorMessage") val errorMessage: String? = null,
        @SerializedName("ShowError") val showError: Boolean? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Null writes a single 0, while a count of 3 writes [1, 3]. The reader takes the second
        // int only after it sees a nonzero flag.
        if (minimumCharactersRequired != null) {
            parcel.writeInt(1)
            parcel.writeInt(minimumCharactersRequired)
        }
        else parcel.writeInt(0)
        parcel.writeString(errorMessage)
        if (showError != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (showError) 1 else 0)
        }
        else parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "MinimumCharactersData(minimumCharactersRequired=$minimumCharactersRequired, errorMessage=$errorMessage, showError=$showError)"
    }

    companion object CREATOR : Parcelable.Creator<MinimumCharactersData> {
        override fun createFromParcel(parcel: Parcel): MinimumCharactersData {
            // For the last argument, the flag is read first; if it is nonzero, a second int is
            // read, and any nonzero value becomes true. A zero flag gives null without reading
            // further.
            return MinimumCharactersData(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null)
        }

        override fun newArray(size: Int): Array<MinimumCharactersData?> {
            return arrayOfNulls(size)
        }
    }
}
