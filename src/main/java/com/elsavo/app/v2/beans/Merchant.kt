/*
 * Holds a merchant's registration details, mapped from JSON by Gson through the @SerializedName
 * keys and sent between Android components as a Parcelable. writeToParcel writes the fields in
 * declaration order, and CREATOR.createFromParcel reads them back in exactly that order, so the
 * two must change together. Nullable Ints carry a 0/1 presence flag ahead of the value, and
 * strings use Parcel's own null handling.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every field is mutable and defaults to null, so Merchant() creates an empty bean that callers
 * can fill in step by step.
 */
data class Merchant(
    @SerializedName("MerchantId")
    var merchantId: Int? = null,

    @SerializedName("LegalName")
    var legalName: String? = null,

    @SerializedName("OwnerName")
    var ownerName: String? = null,

    @SerializedName("PAN")
    var pan: String? = null,

    @SerializedName("PANImagePath")
    var panImagePath: String? = null,

    @SerializedName("HPAccountId")
    var hpAccountId: Int? = null,

    @SerializedName("Email")
    var email: String? = null,

    @SerializedName("PhoneNumber")
    var phoneNumber: String? = null,

    @SerializedName("Password")
    var password: String? = null,

    @SerializedName("CPassword")
    var cPassword: String? = null,

    @SerializedName("ReferralCode")
    var referralCode: String? = null,

    @SerializedName("PANImageUri")
    var panImageUri: String? = null,

    ) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Merchant> {
            // merchantId and hpAccountId each read a flag first and then read a value only when
            // the flag is non-zero, matching the two-int or one-int shape written by
            // writeToParcel.
            override fun createFromParcel(parcel: Parcel): Merchant {
                return Merchant(
                    merchantId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    legalName = parcel.readString(),
                    ownerName = parcel.readString(),
                    pan = parcel.readString(),
                    panImagePath = parcel.readString(),
                    hpAccountId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    email = parcel.readString(),
                    phoneNumber = parcel.readString(),
                    password = parcel.readString(),
                    cPassword = parcel.readString(),
                    referralCode = parcel.readString(),
                    panImageUri = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Merchant?> {
                return arrayOfNulls(size)
            }
        }
    }


    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Copying the mutable property into a local lets the compiler smart-cast it. A merchantId
        // of 7 is written as 1 then 7; null is written as a single 0.
        val id = merchantId
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        out.writeString(legalName)
        out.writeString(ownerName)
        out.writeString(pan)
        out.writeString(panImagePath)
        // hpAccountId is encoded the same way, and it must stay between panImagePath and email to
        // match the read order.
        val accountId = hpAccountId
        if (accountId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(accountId)
        }
        out.writeString(email)
        out.writeString(phoneNumber)
        out.writeString(password)
        out.writeString(cPassword)
        out.writeString(referralCode)
        out.writeString(panImageUri)
    }
}
