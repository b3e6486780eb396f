/*
 * Models one settlement row that Gson fills from JSON and that a list UI can show, since it
 * implements ListItem and supplies its id.
 */
package com.application.services.partner.soa.soa.data

import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UTRSettlement (
    @SerializedName("billing_reference_id")
    @Expose
    val billingReferenceId: String?,

    @SerializedName("payment_channel")
    @Expose
    val paymentChannel: String?,

    @SerializedName("settlement_date")
    @Expose
    val date: String?,

    @SerializedName("utr_number")
    @Expose
    val utrNumber: String?,

    @SerializedName("utr")
    @Expose
    val utrId: String?,

    @SerializedName("type")
    @Expose
    val type: String?,

    @SerializedName("bank_info")
    @Expose
    val payoutStatus: String?,

    @SerializedName("net_receivable_title")
    @Expose
    val netReceivableTitle: String?,

    @SerializedName("amount")
    @Expose
    val amount: String?,

    var actionType: Int? = null,
    var downloadSettlementBtnTitle: String? = null

) : ListItem {

    // The UTR number identifies this item in the list
    override fun getUniqueId(): String = utrNumber.toString()

}
