/*
 * One statement-of-account transaction row, filled by Gson from JSON keys and exposed as a
 * ListItem. getItemId takes the backend "id" rather than the displayed "order_id". equals compares
 * all ten fields, so a row whose id matches can still be unequal after, say, its status changes.
 * Because it is a plain class and not a data class, it writes equals, hashCode and toString by
 * hand.
 */
package com.application.services.partner.soa.data

import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SoaTransaction(@Expose @SerializedName("date") val date: String?,
                     @Expose @SerializedName("billingDate") val billingDate: String?,
                     @Expose @SerializedName("time") val time: String?,
                     @Expose @SerializedName("order_status") val orderStatus: String?,
                     @Expose @SerializedName("settlement_status") val settlementStatus: String?,
                     @Expose @SerializedName("order_id") val displayOrderId: String?,
                     @Expose @SerializedName("id") val orderId: String?,
                     @Expose @SerializedName("payment_mode") val paymentMode: String?,
                     @Expose @SerializedName("order_detail") val orderDetail: String?,
                     @Expose @SerializedName("breakups") val breakups: List<TransactionBreakup>?) : ListItem {
    /**
     * A missing "id" yields the empty string, so every transaction without an id shares the same
     * item id.
     */
    override fun getItemId(): String {
        return orderId ?: ""
    }

    /**
     * Compares every constructor field by value with ==, which handles nulls. The breakups lists
     * are equal only when they hold equal elements, by each element's own equals, in the same
     * order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SoaTransaction) return false

        if (date != other.date) return false
        if (billingDate != other.billingDate) return false
        if (time != other.time) return false
        if (orderStatus != other.orderStatus) return false
        if (settlementStatus != other.settlementStatus) return false
        if (displayOrderId != other.displayOrderId) return false
        if (orderId != other.orderId) return false
        if (paymentMode != other.paymentMode) return false
        if (orderDetail != other.orderDetail) return false
        if (breakups != other.breakups) return false

        return true

    }

    /**
     * Folds each field in the same order as equals with the 31-multiplier scheme. Kotlin's
     * nullable hashCode returns 0 for null, so an all-null transaction hashes to 0. Int overflow
     * simply wraps.
     */
    override fun hashCode(): Int {
        var result = date.hashCode()
        result = 31 * result + billingDate.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + orderStatus.hashCode()
        result = 31 * result + settlementStatus.hashCode()
        result = 31 * result + displayOrderId.hashCode()
        result = 31 * result + orderId.hashCode()
        result = 31 * result + paymentMode.hashCode()
        result = 31 * result + orderDetail.hashCode()
        result = 31 * result + breakups.hashCode()
        return result
    }

    /**
     * The class label SOATransactions and the labels orderDetailHash and listOfTransactionBreakups
     * differ from the property names, so match log output against these labels.
     */
    override fun toString(): String {
        return "SOATransactions(date=$date, billingDate=$billingDate, time=$time, orderStatus=$orderStatus, settlementStatus=$settlementStatus, displayOrderId=$displayOrderId, orderId=$orderId, paymentMode=$paymentMode, orderDetailHash=$orderDetail, listOfTransactionBreakups=$breakups)"
    }

    companion object

}
