/*
 * Holds one issue entry that Gson parses from JSON, with each property bound to its capitalized
 * key by SerializedName, and that can be passed between Android components as a Parcelable. Every
 * constructor parameter defaults to null, so Kotlin adds a no-argument constructor that Gson can
 * use, and keys missing from the JSON leave their properties null.
 */
package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates writeToParcel and CREATOR from the primary constructor, so a property added
 * there is carried through a Parcel with no extra code.
 */
@Parcelize
data class IssueDetail(
        @SerializedName("CardTitle")
        val cardTitle: CardTitle? = null,
        @SerializedName("ProductImages")
        val productImages: List<String>? = null,
        @SerializedName("ItemCount")
        val itemCount: String? = null,
        @SerializedName("TicketNumber")
        val ticketNumber: String? = null,
        @SerializedName("RefundNote")
        val refundNote: String? = null,
        @SerializedName("TotalCardPrice")
        val totalCardPrice: ValuePair? = null,
        @SerializedName("TicketId")
        val ticketId: String? = null,
        @SerializedName("Title")
        val title: String? = null,
        @SerializedName("SubTitle")
        val subTitle: String? = null,
        @SerializedName("PickedupDate")
        val pickedupDate: String? = null,
        @SerializedName("Products")
        val products: List<ProductDetailsForOrder>? = null,
        @SerializedName("TotalIssuePrice")
        val totalIssuePrice: ValuePair? = null,
        @SerializedName("TotalRefundPrice")
        val totalRefundPrice: ValuePair? = null,

        @SerializedName("RefundErrMessage")
        val refundErrMessage: CTA? = null,

        @SerializedName("RefundSummary")
        val refundSummary: RefundSummary? = null,
        @SerializedName("RefundSummaryV2")
        val refundSummaryV2: List<Mode>? = null,

        @SerializedName("SummaryMeta")
        val summaryMeta: List<CTA>? = null
) : Parcelable {
    /**
     * Zero means the parcel holds no file descriptors, which matches the properties declared here.
     */
    override fun describeContents(): Int {
        return 0
    }
}
