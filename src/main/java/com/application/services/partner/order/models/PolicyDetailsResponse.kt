/*
 * Gson model for a policy screen: a title, a list of policy entries, and link text with its URL,
 * made Parcelable by hand. writeToParcel and createFromParcel walk the fields in the same order.
 * Each list item is preceded by a presence flag, so null entries survive the round trip.
 */
package com.application.services.partner.order.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PolicyDetailsResponse(
    @SerializedName("title") @Expose val title: String?,
    @SerializedName("policies") @Expose val policyDetails: List<PolicyDetail?>,
    @SerializedName("policy_link_text") @Expose val viewPolicyText: String?,
    @SerializedName("policy_link") @Expose val policyWebUrl: String?
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // The size is written before the items so the reader knows how many entries to rebuild; an
        // empty list writes only 0.
        parcel.writeInt(policyDetails.size)
        policyDetails.forEach {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(viewPolicyText)
        parcel.writeString(policyWebUrl)
    }

    companion object CREATOR : Parcelable.Creator<PolicyDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): PolicyDetailsResponse = PolicyDetailsResponse(
            title = parcel.readString(),
            policyDetails = List(parcel.readInt()) {
                if (parcel.readInt() == 0) null else PolicyDetail.CREATOR.createFromParcel(parcel)
            },
            viewPolicyText = parcel.readString(),
            policyWebUrl = parcel.readString()
        )

        override fun newArray(size: Int): Array<PolicyDetailsResponse?> = arrayOfNulls(size)
    }
}
