/*
 * Carries four optional margins mapped from JSON by Gson and makes them Parcelable. A Parcel int
 * cannot hold null, so each margin becomes a flag with an optional value. The margins are read
 * back in the left, top, right, bottom order in which they are written.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MarginsParams(
    @SerializedName("MarginLeft")
    val marginLeft : Int?= null,
    @SerializedName("MarginTop")
    val marginTop : Int?= null,
    @SerializedName("MarginRight")
    val marginRight : Int?= null,
    @SerializedName("MarginBottom")
    val marginBottom : Int?= null,
) : Parcelable {
    
    /**
     * The flag is read first, and only a nonzero flag consumes a second int. A null margin
     * therefore takes one int and a set margin takes two. For example, marginLeft 8 writes 1, 8
     * and reads back 8. A margin of 0 also survives as 0, because the flag and not the value
     * decides null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().run { if(this == 0) null else parcel.readInt() },
        parcel.readInt().run { if(this == 0) null else parcel.readInt() },
        parcel.readInt().run { if(this == 0) null else parcel.readInt() },
        parcel.readInt().run { if(this == 0) null else parcel.readInt() },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            // Each value is preceded by a presence flag: 0 for null, 1 followed by the value
            if(marginLeft == null) writeInt(0) else { writeInt(1); writeInt(marginLeft) }
            if(marginTop == null) writeInt(0) else { writeInt(1); writeInt(marginTop) }
            if(marginRight == null) writeInt(0) else { writeInt(1); writeInt(marginRight) }
            if(marginBottom == null) writeInt(0) else { writeInt(1); writeInt(marginBottom) }
        }
    }
    
    override fun describeContents(): Int {
        return 0
    }
    
    /**
     * The framework looks for a creator named CREATOR and calls it to recreate MarginsParams from
     * a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<MarginsParams> {
        override fun createFromParcel(parcel: Parcel): MarginsParams {
            return MarginsParams(parcel)
        }
        
        override fun newArray(size: Int): Array<MarginsParams?> {
            return arrayOfNulls(size)
        }
    }
}
