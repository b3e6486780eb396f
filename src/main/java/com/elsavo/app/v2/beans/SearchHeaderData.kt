/*
 * Holds a search header's heading, subheading and optional subheading action. It parcels the two
 * strings and then the action through writeParcelable, which also writes the action's class name
 * so that readParcelable can find its creator.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction

data class SearchHeaderData(
    @SerializedName("Heading")
    val searchHeading: String? = null,
    @SerializedName("SubHeading")
    val searchSubHeading: String? = null,
    @SerializedName("SubHeadingAction")
    val searchSubHeadingAction: CTAAction? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(searchHeading)
        parcel.writeString(searchSubHeading)
        parcel.writeParcelable(searchSubHeadingAction, flags)
    }

    override fun toString(): String {
        return "SearchHeaderData(searchHeading=$searchHeading, searchSubHeading=$searchSubHeading, searchSubHeadingAction=$searchSubHeadingAction)"
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchHeaderData> {
        override fun createFromParcel(parcel: Parcel): SearchHeaderData {
            // Arguments are positional, so their order must match the constructor and the order of
            // the writes.
            return SearchHeaderData(
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(SearchHeaderData::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<SearchHeaderData?> {
            return arrayOfNulls(size)
        }
    }
}
