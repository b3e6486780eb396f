/*
 * Wraps the offers response found under the JSON key response and passes it through a Parcel. The
 * nested content is handled by OffersResponse's own writer and CREATOR.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * This is a plain class rather than a data class, so two instances are equal only when they are
 * the same object.
 */
class OffersPOJO(
    @SerializedName("response")
    val response: OffersResponse? = null
): Parcelable {
    // 0 marks a missing response, 1 is followed by its contents.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else OffersResponse.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val value = response
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            value.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OffersPOJO> {
        override fun createFromParcel(parcel: Parcel): OffersPOJO {
            return OffersPOJO(parcel)
        }

        override fun newArray(size: Int): Array<OffersPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
