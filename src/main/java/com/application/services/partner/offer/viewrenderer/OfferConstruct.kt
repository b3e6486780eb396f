/*
 * Holds an offer's percentage and amount strings as read by Gson and formats them into one display
 * sentence. Its parcel form is what OfferBannerData writes after its non-zero marker.
 */
package com.application.services.partner.offer.viewrenderer

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.utils.AppContextHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OfferConstruct(
    @Expose @SerializedName("percentage")
    val percentage: String?,
    @Expose @SerializedName("amount")
    val amount: String?,
) : Parcelable {
    // "<percentage> OFF up to <amount>", or "... flat" when no amount is set
    fun toDisplayText() =
        StringBuilder()
            .apply {
                // A null or blank percentage adds nothing, so the result then starts with the
                // leading space of the amount or flat part.
                percentage
                    ?.takeIf(String::isNotBlank)
                    ?.let { append("$it ${AppContextHolder.mContext.resources.getString(R.string.off)}") }
                // The flat text is appended only when amount is null or blank, because a
                // successful append returns the non-null builder and skips the elvis branch.
                // Example: "20%" and "₹50" give "20% <off> <up_to> ₹50", while "20%" with no
                // amount gives "20% <off> <flat>".
                amount
                    ?.takeIf(String::isNotBlank)
                    ?.let {
                        append(" ${AppContextHolder.mContext.resources.getString(R.string.up_to)} $it")
                    }
                    ?: append(" ${AppContextHolder.mContext.resources.getString(R.string.flat)}")
            }.toString()

    /**
     * Reads percentage and then amount, matching the write order below.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeString(percentage)
        parcel.writeString(amount)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OfferConstruct> {
        override fun createFromParcel(parcel: Parcel): OfferConstruct = OfferConstruct(parcel)

        override fun newArray(size: Int): Array<OfferConstruct?> = arrayOfNulls(size)
    }
}
