/*
 * Holds one selectable option inside a filter's data list and parcels it in a fixed order: id,
 * name, then two nullable Booleans. Each Boolean carries a presence flag. FilterCapsule writes and
 * reads these records one after another, so their layout has to match on both sides.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FilterCapsuleData(

    @SerializedName("Id")
    val id: String? = null,

    @SerializedName("Name")
    val name: String?= null,

    @SerializedName("IsSelected")
    var isSelected: Boolean? = null,

    @SerializedName("IsDisabled")
    var isDisabled: Boolean?= null,

): Parcelable {

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<FilterCapsuleData> {
            // Reads id and name, then isSelected, then isDisabled, in exactly the order
            // writeToParcel uses.
            override fun createFromParcel(parcel: Parcel): FilterCapsuleData {
                return FilterCapsuleData(
                    parcel.readString(),
                    parcel.readString(),
                    when(parcel.readInt()){
                        // Flag 0 gives null. Otherwise the next int is the value, so 1,0 reads
                        // back as false.
                        0 -> null
                        else -> parcel.readInt() != 0
                    },
                    when(parcel.readInt()){
                        0 -> null
                        else -> parcel.readInt() != 0
                    }
                )
            }
            override fun newArray(size: Int): Array<FilterCapsuleData?> { return arrayOfNulls(size) }
        }
    }

    override fun describeContents(): Int { return 0 }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(name)
            // A null isSelected takes one int. A set value takes two, for example true is written
            // as 1,1.
            isSelected.let {
                when(it) {
                    null -> writeInt(0)
                    else -> {
                        writeInt(1)
                        writeInt(if (it) 1 else 0)
                    }
                }
            }
            isDisabled.let {
                when(it) {
                    null -> writeInt(0)
                    else -> {
                        writeInt(1)
                        writeInt(if (it) 1 else 0)
                    }
                }
            }
        }
    }
}
