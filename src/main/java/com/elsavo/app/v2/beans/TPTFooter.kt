/*
 * Holds a key and primary-value string pair, read from JSON by Gson and passed as a Parcelable,
 * with key always written and read before primaryValue.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TPTFooter(@SerializedName("Key") val key:String? = null,@SerializedName("PrimaryValue") val primaryValue:String? = null):Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents() = 0

    /**
     * writeString accepts null, so no presence flag is needed; readString returns null for those
     * entries.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(primaryValue)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TPTFooter> = object : Parcelable.Creator<TPTFooter> {
            override fun createFromParcel(source: Parcel) = TPTFooter(source)
            override fun newArray(size: Int) = arrayOfNulls<TPTFooter>(size)
        }
    }
}
