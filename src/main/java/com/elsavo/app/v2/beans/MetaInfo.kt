/*
 * Carries display and search settings, filled from JSON under the annotated keys, and flattens
 * them into a Parcel in declaration order. Strings are written directly, since Parcel.writeString
 * accepts null. Each nullable Boolean and the nested OwnerData get an int presence flag first.
 * createFromParcel reads the fields back in the same order, so any new field must go into both
 * methods at the same position.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MetaInfo(
        @SerializedName("Image") val image: String? = null,
        @SerializedName("Heading") val heading: String? = null,
        @SerializedName("Subheading") val subheading: String? = null,
        @SerializedName("ShowSearch") val showSearch: Boolean? = null,
        @SerializedName("QueryParam") val queryParam: String? = null,
        @SerializedName("SearchText") val searchText: String? = null,
        @SerializedName("ShowChange") val showChange: Boolean? = null,
        @SerializedName("OwnerData") val ownerData: OwnerData? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(heading)
        parcel.writeString(subheading)
        // A nullable Boolean takes up to two ints: a flag, then 1 for true or 0 for false. So null
        // writes [0], false writes [1, 0] and true writes [1, 1].
        if (showSearch != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (showSearch) 1 else 0)
        }
        else parcel.writeInt(0)
        parcel.writeString(queryParam)
        parcel.writeString(searchText)
        if (showChange != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (showChange) 1 else 0)
        }
        else parcel.writeInt(0)
        // OwnerData is written inline after its flag, so the reader must call OwnerData's CREATOR
        // at exactly this point.
        if (ownerData != null) {
            parcel.writeInt(1)
            ownerData.writeToParcel(parcel, flags)
        }
        else parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "MetaInfo(image=$image, heading=$heading, subheading=$subheading, showSearch=$showSearch, QueryParam=$queryParam, searchText=$searchText, showChange=$showChange, ownerData=$ownerData)"
    }

    companion object CREATOR : Parcelable.Creator<MetaInfo> {
        override fun createFromParcel(parcel: Parcel): MetaInfo {
            // Kotlin evaluates these arguments left to right, which keeps the reads in step with
            // the writes. The OwnerData test uses != 0 and the Boolean tests use == 0, but all
            // three treat only 0 as absent.
            return MetaInfo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() != 0) OwnerData.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<MetaInfo?> {
            return arrayOfNulls(size)
        }
    }
}
