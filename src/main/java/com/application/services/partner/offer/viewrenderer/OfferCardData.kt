/*
 * Adds a rank to an info card and reports a span count of 2 to the list it sits in.
 */
package com.application.services.partner.offer.viewrenderer

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.base.viewrenderers.growthcard.InfoCardData
import com.application.services.uikit.utils.recyclerview.helper.SpanConfig

class OfferCardData(var rank: Int = 0) : InfoCardData(), SpanConfig, Parcelable {
    /**
     * Reads back the single rank int, the only value this class's writeToParcel writes.
     */
    constructor(parcel: Parcel) : this(parcel.readInt())

    override fun getSpanCount(): Int? = 2

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeInt(rank)
    }

    companion object CREATOR : Parcelable.Creator<OfferCardData> {
        override fun createFromParcel(parcel: Parcel): OfferCardData = OfferCardData(parcel)

        override fun newArray(size: Int): Array<OfferCardData?> = arrayOfNulls(size)
    }
}
