/*
 * Holds a billing block that Gson fills from the SerializedName keys, and lets it pass between
 * Android components as a Parcelable. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them. Each Tag field is preceded by an int flag: 0 for null, 1 when the
 * Tag's own fields follow. The CTA goes through the platform's writeParcelable/readParcelable
 * pair.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

@Suppress("unused")
data class BillingInfo (

    @SerializedName("Heading")
    val heading : String? = null,

    @SerializedName("SubHeading")
    val subHeading : String? = null,

    @SerializedName("Warning")
    val warning : Tag? = null,

    @SerializedName("Text")
    val text : String? = null,

    @SerializedName("Image")
    val image : String? = null,

    @SerializedName("Cap")
    val billingInfoCap : Tag? = null,

    @SerializedName("CTA")
    val cta : CTA? = null,

    @SerializedName("ThirdPartyCredit")
    val thirdPartyCredit : String? = null
) : Parcelable {
    /**
     * The reading order is heading, subHeading, flagged warning, text, image, flagged cap, CTA,
     * then credit. A flag of 0 gives null and reads no Tag bytes. Any other flag makes Tag's
     * creator read a Tag in place from the same parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else Tag.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else Tag.CREATOR.createFromParcel(parcel) },
        parcel.readParcelable(BillingInfo::class.java.classLoader),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        parcel.writeString(subHeading)
        // A null warning is written as 0 and nothing else. Otherwise 1 is written, followed by the
        // Tag's fields, which matches the flag check in the Parcel constructor.
        if (warning == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            warning.writeToParcel(parcel, flags)
        }
        parcel.writeString(text)
        parcel.writeString(image)
        if (billingInfoCap == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            billingInfoCap.writeToParcel(parcel, flags)
        }
        parcel.writeParcelable(cta, flags)
        parcel.writeString(thirdPartyCredit)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BillingInfo> {
        override fun createFromParcel(parcel: Parcel): BillingInfo {
            return BillingInfo(parcel)
        }

        override fun newArray(size: Int): Array<BillingInfo?> {
            return arrayOfNulls(size)
        }
    }

}
