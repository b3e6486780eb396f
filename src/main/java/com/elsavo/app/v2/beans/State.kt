/*
 * Holds a state record as parsed by Gson, with id, union-territory flag, name and initials, and
 * makes it Parcelable. writeToParcel and CREATOR.createFromParcel share one field order, id then
 * flag then name then initials, and must stay in step.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class State(
    @SerializedName("Id")
    val id: Int?,
    @SerializedName("IsUnionTerritory")
    val isUnionTerritory: Boolean?,
    @SerializedName("Name")
    val name: String?,
    @SerializedName("StateInitials")
    val stateInitials: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<State> {
        /**
         * Reads the four fields in the order writeToParcel wrote them.
         */
        override fun createFromParcel(parcel: Parcel): State {
            return State(
                if (parcel.readInt() == 0) {
                    // A 0 marker means id was null, and no value follows it.
                    null
                } else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // The flag value follows its 1 marker, and any nonzero value is read as true.
                    parcel.readInt() != 0
                },
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<State?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Uses the JSON key names rather than the property names, for example "State(Id=5,
     * IsUnionTerritory=false, Name=..., StateInitials=...)".
     */
    override fun toString(): String {
        return "State(Id=$id, IsUnionTerritory=$isUnionTerritory, Name=$name, StateInitials=$stateInitials)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // The nullable Int and Boolean each get a 0/1 presence marker first, because the value
            // alone cannot represent null.
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(id)
            }
            if (isUnionTerritory == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(isUnionTerritory.let { if (it) 1 else 0 })
            }
            writeString(name)
            writeString(stateInitials)
        }
    }
}
