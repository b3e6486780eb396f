/*
 * Carries an action's icon glyph, image URL and colour strings, read from JSON through the
 * SerializedName keys and passed between Android components as a Parcelable.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ActionIcon(
    @SerializedName("IconUnicode")
    val iconUnicode: String? = null,
    
    @SerializedName("ImageURL")
    val imageUrl: String? = null,
    
    @SerializedName("Color")
    val color: String? = null
) : Parcelable {
    
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )
    
    /**
     * The three strings go out in the same order the Parcel constructor reads them, and null
     * survives because writeString records it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iconUnicode)
        parcel.writeString(imageUrl)
        parcel.writeString(color)
    }
    
    override fun describeContents(): Int = 0
    
    companion object CREATOR : Parcelable.Creator<ActionIcon> {
        override fun createFromParcel(parcel: Parcel): ActionIcon = ActionIcon(parcel)
        override fun newArray(size: Int): Array<ActionIcon?> = arrayOfNulls(size)
    }
}
