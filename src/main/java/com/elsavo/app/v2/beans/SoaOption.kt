/*
 * Describes one statement option, with a nullable id, name, date-picker switch, raw start and end
 * dates and a selection flag, and passes it on as a Parcelable. The Parcel constructor reads
 * exactly what writeToParcel writes, in the same order, so adding or moving a field means changing
 * both. startDate and endDate read and write the same _startDate and _endDate fields, and the
 * formatted getters derive display text from them.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.v2.utilities.DimensionUtils

data class SoaOption(
    @SerializedName("Id")
    val Id: Int?= null,

    @SerializedName("Name")
    val name: String?= null,

    @SerializedName("ShowDatePicker")
    val showDatePicker: Boolean?= null,

    @SerializedName("StartDate")
    var _startDate: String?= null,

    @SerializedName("EndDate")
    var _endDate: String?= null,

    @SerializedName("IsSelected")
    var isSelected: Boolean?= null
): Parcelable {
    /**
     * Each nullable Int or Boolean takes two reads: a flag, then the value only when the flag is
     * not 0, with a Boolean stored as 1 or 0. For example, Id 7 arrives as 1, 7 and a null Id as a
     * single 0.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    /**
     * Passes the raw start date to DimensionUtils.reformatDate with the yyyy-MM-dd input pattern
     * and the dd MMM, yyyy output pattern. It is recomputed on every read and is not stored.
     */
    val formattedStartDate: String?
        get() {
            return DimensionUtils.reformatDate(_startDate, "yyyy-MM-dd", "dd MMM, yyyy")
        }

    /** The raw yyyy-MM-dd start date, as the statement screen reads and sets it. */
    var startDate: String?
        get() = _startDate
        set(value) {
            _startDate = value
        }

    var endDate: String?
        get() = _endDate
        set(value) {
            _endDate = value
        }

    val formattedEndDate: String?
        get() {
            return DimensionUtils.reformatDate(_endDate, "yyyy-MM-dd", "dd MMM, yyyy")
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a 0/1 presence flag
        if (Id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(Id)
        }
        parcel.writeString(name)
        if (showDatePicker == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showDatePicker) 1 else 0)
        }
        parcel.writeString(_startDate)
        parcel.writeString(_endDate)
        // Copied into a local because isSelected is a var, and Kotlin will not smart-cast a
        // mutable property to non-null inside the branch.
        val selected = isSelected
        if (selected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (selected) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SoaOption> {
        override fun createFromParcel(parcel: Parcel): SoaOption {
            return SoaOption(parcel)
        }

        override fun newArray(size: Int): Array<SoaOption?> {
            return arrayOfNulls(size)
        }
    }
}
