/*
 * Describes a co-owner option (a checked state, a title, a subtitle and an optional nested
 * permissions object) read from JSON and passed through Parcel. writeToParcel and createFromParcel
 * share one field order: isChecked, title, subTitle, then the nested CoOwnerPermissionsInfo, whose
 * own writeToParcel and CREATOR handle its payload. equals and hashCode use all four fields.
 */
package com.application.services.partner.data.model.editprofile

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CoOwnerConfig(

        @Expose
        @SerializedName("is_checked")
        val isChecked: Boolean? = false,

        @Expose
        @SerializedName("title")
        val title: String?,

        @Expose
        @SerializedName("subtitle")
        val subTitle: String?,

        @Expose
        @SerializedName("co_owner_permissions")
        val coOwnerPermissionsInfo: CoOwnerPermissionsInfo?

) : Parcelable
{
    override fun describeContents(): Int
    {
        return 0;
    }

    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is CoOwnerConfig) return false

        if (isChecked != other.isChecked) return false
        if (title != other.title) return false
        if (subTitle != other.subTitle) return false
        if (coOwnerPermissionsInfo != other.coOwnerPermissionsInfo) return false

        return true
    }

    override fun hashCode(): Int
    {
        var result = isChecked?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subTitle?.hashCode() ?: 0)
        result = 31 * result + (coOwnerPermissionsInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String
    {
        return "CoOwnerConfig(isChecked=$isChecked, title=$title, subTitle=$subTitle, coOwnerPermissionsInfo=$coOwnerPermissionsInfo)"
    }

    override fun writeToParcel(out: Parcel, flags: Int)
    {
        // A nullable Boolean takes up to two ints: null writes 0, true writes 1 then 1, and false
        // writes 1 then 0. The reader's first readInt chooses null, and the second gives the
        // value.
        if (isChecked == null)
        {
            out.writeInt(0)
        }
        else
        {
            out.writeInt(1)
            out.writeInt(if (isChecked) 1 else 0)
        }

        // The strings need no flag because writeString records null itself.
        out.writeString(title)
        out.writeString(subTitle)

        if (coOwnerPermissionsInfo == null)
        {
            out.writeInt(0)
        }
        else
        {
            out.writeInt(1)
            coOwnerPermissionsInfo.writeToParcel(out, flags)
        }

    }

    companion object CREATOR : Parcelable.Creator<CoOwnerConfig> {
        override fun createFromParcel(parcel: Parcel): CoOwnerConfig
        {
            // Reads must follow the write order exactly. The permissions flag is read only after
            // both strings, and CoOwnerPermissionsInfo.CREATOR then consumes the nested payload.
            return CoOwnerConfig(
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else CoOwnerPermissionsInfo.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CoOwnerConfig?>
        {
            return arrayOfNulls(size)
        }
    }
}
