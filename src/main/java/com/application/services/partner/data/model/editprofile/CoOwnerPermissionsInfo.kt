/*
 * Holds a toolbar title, a title and a list of info strings from JSON. It parcels them as two
 * strings followed by a string list, which CREATOR reads back in the same order. equals and
 * hashCode cover all three fields.
 */
package com.application.services.partner.data.model.editprofile

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CoOwnerPermissionsInfo(

        @Expose
        @SerializedName("toolbar_title")
        val toolbarTitle: String?,

        @Expose
        @SerializedName("title")
        val title: String?,

        @Expose
        @SerializedName("info")
        val info: List<String>?

) : Parcelable
{
    override fun describeContents(): Int
    {
        return 0;
    }

    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is CoOwnerPermissionsInfo) return false

        if (toolbarTitle != other.toolbarTitle) return false
        if (title != other.title) return false
        if (info != other.info) return false

        return true
    }

    override fun hashCode(): Int
    {
        var result = toolbarTitle?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (info?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String
    {
        return "CoOwnerPermissionsInfo(toolbarTitle=$toolbarTitle, title=$title, info=$info)"
    }

    override fun writeToParcel(out: Parcel, flags: Int)
    {
        out.writeString(toolbarTitle)
        out.writeString(title)
        // writeStringList stores a null list as a length of -1, and createStringArrayList turns
        // that back into null, so no presence flag is needed here.
        out.writeStringList(info)
    }

    companion object CREATOR : Parcelable.Creator<CoOwnerPermissionsInfo>
    {
        override fun createFromParcel(parcel: Parcel): CoOwnerPermissionsInfo
        {
            return CoOwnerPermissionsInfo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<CoOwnerPermissionsInfo?>
        {
            return arrayOfNulls(size)
        }
    }


}
