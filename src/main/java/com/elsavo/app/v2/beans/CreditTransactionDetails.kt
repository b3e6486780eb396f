/*
 * Holds the details of a credit transaction as parsed by Gson from the keys named in
 * SerializedName, and flattens it into a Parcel by hand so Android components can pass it along.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order with the
 * same encodings. The detail list and the tag are written inline behind an int presence flag,
 * while the cta goes through writeParcelable.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA
import kotlinx.parcelize.parcelableCreator

data class CreditTransactionDetails(
    @SerializedName("Icon")
    val icon: String? = null,
    @SerializedName("Heading")
    val heading: String? = null,
    @SerializedName("SubHeading")
    val subHeading: String? = null,
    @SerializedName("Details")
    val transactionDetails: List<CreditTransactionDetail>? = null,
    @SerializedName("CTA")
    val cta: CTA? = null,
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("Tag")
    val tag: Tag? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(heading)
        parcel.writeString(subHeading)
        // A list is written as flag 1, then its size, then each entry inline with no class name.
        // An empty list writes 1 then 0, which reads back as an empty list rather than null.
        if (transactionDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(transactionDetails.size)
            for (detail in transactionDetails) {
                detail.writeToParcel(parcel, flags)
            }
        }
        // writeParcelable records the class name itself, so this field needs no separate flag and
        // must be read with readParcelable.
        parcel.writeParcelable(cta, flags)
        parcel.writeString(message)
        if (tag == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tag.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreditTransactionDetails> {
        override fun createFromParcel(parcel: Parcel): CreditTransactionDetails {
            val icon = parcel.readString()
            val heading = parcel.readString()
            val subHeading = parcel.readString()
            val transactionDetails = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<CreditTransactionDetail>(size)
                // Each entry is read with the creator of CreditTransactionDetail directly, which
                // matches the inline write that stored no class name.
                repeat(size) { list.add(parcelableCreator<CreditTransactionDetail>().createFromParcel(parcel)) }
                list
            }
            val cta = parcel.readParcelable<CTA>(CreditTransactionDetails::class.java.classLoader)
            val message = parcel.readString()
            val tag = if (parcel.readInt() != 0) Tag.CREATOR.createFromParcel(parcel) else null
            return CreditTransactionDetails(icon, heading, subHeading, transactionDetails, cta, message, tag)
        }

        override fun newArray(size: Int): Array<CreditTransactionDetails?> {
            return arrayOfNulls(size)
        }
    }
}
