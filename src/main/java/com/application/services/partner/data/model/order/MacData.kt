/*
 * MacData holds the state, header text, customer reason, timeout threshold and start time read
 * from JSON under the keys shown. The companion provides the state strings used with it. State
 * defaults to INITIATED when Kotlin code builds it without a state argument. timeOutForMac and
 * macInitAt are kept unparsed as a Long and a String.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MacData(
    @Expose @SerializedName("state") val state: String? = MAC_INITIATED,
    @Expose @SerializedName("headerText") val headerText: String? = null,
    @Expose @SerializedName("customerReason") val customerCancelReason: String? = null,
    @Expose @SerializedName("requestTimeoutThreshold") val timeOutForMac: Long? = null,
    @Expose @SerializedName("macInitiatedAt") val macInitAt: String? = null
) {
    /**
     * CANCELLATION_ACCEPTED and CANCELLATION_REJECTED hold the same text as
     * ItemInstructionRVData's INSTRUCTION_ACCEPTED and INSTRUCTION_REJECTED, so a state string
     * compares equal to either pair.
     */
    companion object {
        const val CANCELLATION_ACCEPTED = "ACCEPTED"
        const val CANCELLATION_REJECTED = "REJECTED"
        const val MAC_INITIATED = "INITIATED"
    }

    /**
     * All five fields must match. A null state differs from the default INITIATED.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MacData) return false

        if (state != other.state) return false
        if (headerText != other.headerText) return false
        if (customerCancelReason != other.customerCancelReason) return false
        if (timeOutForMac != other.timeOutForMac) return false
        if (macInitAt != other.macInitAt) return false

        return true
    }

    override fun hashCode(): Int {
        var result = state?.hashCode() ?: 0
        result = 31 * result + (headerText?.hashCode() ?: 0)
        result = 31 * result + (customerCancelReason?.hashCode() ?: 0)
        result = 31 * result + (timeOutForMac?.hashCode() ?: 0)
        result = 31 * result + (macInitAt?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MacData(state=$state, headerText=$headerText, customerCancelReason=$customerCancelReason, timeOutForMac=$timeOutForMac, macInitAt=$macInitAt)"
    }
}
