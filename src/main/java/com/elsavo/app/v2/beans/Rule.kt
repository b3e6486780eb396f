/*
 * Holds one rule as a nullable unit count, unit and text, all kept as strings. The three strings
 * go into the parcel in constructor order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Rule(
    @SerializedName(value = "UnitCount")
    val unitCount:String?,
    @SerializedName(value = "Unit")
    val unit:String?,
    @SerializedName(value = "Text")
    val text:String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(unitCount)
        parcel.writeString(unit)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Rule> {
        override fun createFromParcel(parcel: Parcel): Rule {
            // Kotlin evaluates arguments left to right, so the three reads land in unitCount, unit
            // and text, in the order they were written.
            return Rule(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Rule?> {
            return arrayOfNulls(size)
        }
    }

}
