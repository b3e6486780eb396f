/*
 * Holds one selectable option that Gson fills from the JSON keys in the annotations: text,
 * colours, a corner radius, an id, a nested Tag and a mutable selection flag. It can also travel
 * in an Android Parcel. writeToParcel and CREATOR.createFromParcel walk the fields in the same
 * order: six strings, then the radius, the id, the tag and the selection. Each nullable non-string
 * field is preceded by an int marker, 0 for null and 1 for present.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OwnerDetailsOption(
    @SerializedName("Text")
    val text: String? = null,
    @SerializedName("TextColor")
    val textColor: String? = null,
    @SerializedName("SelectedBackgroundColor")
    val selectedBackgroundColor: String? = null,
    @SerializedName("UnSelectedBackgroundColor")
    val unSelectedBackgroundColor: String? = null,
    @SerializedName("SelectedBorderColor")
    val selectedBorderColor: String? = null,
    @SerializedName("UnSelectedBorderColor")
    val unSelectedBorderColor: String? = null,
    @SerializedName("CornerRadius")
    val cornerRadius: Int? = null,
    @SerializedName("TextId")
    val textId: String? = null,
    @SerializedName("Tag")
    val tag: Tag? = null,
    @SerializedName("Selected")
    var selected: Boolean? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OwnerDetailsOption> {
            // Kotlin evaluates constructor arguments left to right, so the reads run in exactly
            // the write order. Each conditional first consumes the marker and reads a value only
            // when the marker is non-zero, so the ints 1 then 12 give a cornerRadius of 12.
            override fun createFromParcel(parcel: Parcel): OwnerDetailsOption = OwnerDetailsOption(
                parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Tag.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
            override fun newArray(size: Int): Array<OwnerDetailsOption?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(textColor)
        parcel.writeString(selectedBackgroundColor)
        parcel.writeString(unSelectedBackgroundColor)
        parcel.writeString(selectedBorderColor)
        parcel.writeString(unSelectedBorderColor)
        if (cornerRadius == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cornerRadius)
        }
        parcel.writeString(textId)
        if (tag == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tag.writeToParcel(parcel, flags)
        }
        // Copying the var into a local lets the compiler smart-cast it to Boolean, which it will
        // not do for a mutable property.
        val selected = this.selected
        if (selected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt((if (selected) 1 else 0))
        }
    }
}
