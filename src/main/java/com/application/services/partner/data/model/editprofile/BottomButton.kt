/*
 * Carries a single button label from the JSON key text and passes it through Parcel as one string;
 * equality and hashing depend on that label alone.
 */
package com.application.services.partner.data.model.editprofile

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BottomButton(

        @Expose
        @SerializedName("text")
        val text: String?

) : Parcelable
{
    override fun describeContents(): Int
    {
        return 0;
    }

    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is BottomButton) return false

        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int
    {
        return text?.hashCode() ?: 0
    }

    override fun toString(): String
    {
        return "BottomButton(text=$text)"
    }

    override fun writeToParcel(out: Parcel, flags: Int)
    {
        // writeString accepts null and readString in createFromParcel returns it, so a missing
        // label survives the round trip as null with no separate flag.
        out.writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<BottomButton> {
        override fun createFromParcel(parcel: Parcel): BottomButton
        {
            return BottomButton(parcel.readString())
        }

        override fun newArray(size: Int): Array<BottomButton?>
        {
            return arrayOfNulls(size)
        }
    }

}
