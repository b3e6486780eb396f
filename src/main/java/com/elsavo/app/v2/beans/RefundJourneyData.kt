/*
 * Bundles a list of refund journey details, a footer and three strings (heading, icon,
 * subheading), filled by Gson and carried through Parcel. The parcel layout is the flagged and
 * sized detail list, then the flagged footer, then the three strings. The reader takes them in
 * that same order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RefundJourneyData (
    @SerializedName("Details")
    val details: List<RefundJourneyDetail>? = null,
    @SerializedName("Footer")
    val footer: RefundJourneyFooter? = null,
    @SerializedName("Heading")
    val heading: String? = null,
    @SerializedName("Icon")
    val icon: String? = null,
    @SerializedName("SubHeading")
    val subHeading: String? = null):
    Parcelable {
    companion object CREATOR:Parcelable.Creator<RefundJourneyData> {
        override fun createFromParcel(parcel: Parcel): RefundJourneyData {
            // presence flag, then size and the items
            val details: ArrayList<RefundJourneyDetail>?
            if (parcel.readInt() == 0) {
                details = null
            } else {
                val size = parcel.readInt()
                details = ArrayList(size)
                repeat(size) { details.add(RefundJourneyDetail.CREATOR.createFromParcel(parcel)) }
            }
            // The constructor arguments are evaluated left to right, so the footer flag is read
            // right after the last detail, and the three strings follow in heading, icon,
            // subheading order.
            return RefundJourneyData(
                details,
                if (parcel.readInt() == 0) null else RefundJourneyFooter.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString() ) }

        override fun newArray(size: Int): Array<RefundJourneyData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * An empty details list writes flag 1 with size 0 and reads back as an empty list, not null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (details == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(details.size)
            for (detail in details) {
                detail.writeToParcel(parcel, flags)
            }
        }
        if (footer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            footer?.writeToParcel(parcel, flags)
        }
        parcel.writeString(heading)
        parcel.writeString(icon)
        parcel.writeString(subHeading)
    }

}
