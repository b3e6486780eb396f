/*
 * Holds two hash strings from the JSON keys hash and resend_hash, and parcels them as two
 * consecutive strings that CREATOR reads back in the same order.
 */
package com.application.services.partner.data.model.editprofile

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class HashData(

        @Expose
        @SerializedName("hash")
        val hash: String?,

        @Expose
        @SerializedName("resend_hash")
        val resendOTPHash: String? = null

) : Parcelable
{
    override fun describeContents(): Int
    {
        return 0;
    }

    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is HashData) return false

        if (hash != other.hash) return false
        if (resendOTPHash != other.resendOTPHash) return false

        return true
    }

    override fun hashCode(): Int
    {
        var result = hash?.hashCode() ?: 0
        // For example, with hash null and resendOTPHash "x", result is 0 and then 31 * 0 + 120 =
        // 120.
        result = 31 * result + (resendOTPHash?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String
    {
        return "HashData(hash=$hash, resendOTPHash=$resendOTPHash)"
    }

    override fun writeToParcel(out: Parcel, flags: Int)
    {
        out.writeString(hash)
        out.writeString(resendOTPHash)
    }

    companion object CREATOR : Parcelable.Creator<HashData>
    {
        override fun createFromParcel(parcel: Parcel): HashData
        {
            // Arguments are evaluated left to right, so the first readString fills hash and the
            // second fills resendOTPHash; swapping the writes in writeToParcel would swap the two
            // values.
            return HashData(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<HashData?>
        {
            return arrayOfNulls(size)
        }
    }
}
