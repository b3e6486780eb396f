/*
 * Container for the statements screen payload: overview sections, current and past cycle data,
 * payout cycle details and an empty-state config, each read by Gson and each nullable. The fields
 * are read-only vals. The companion's withCurrentCycleData builds a fresh object that replaces
 * only the current cycle part and carries the other four over by reference. equals and hashCode
 * cover all five parts in the same order.
 */
package com.application.services.partner.soa.data

import com.application.services.partner.soa.soa.data.CurrentCycleData
import com.application.services.partner.soa.soa.data.PastCycleData
import com.application.services.partner.soa.soa.data.PayoutCycleDetailsData
import com.application.services.partner.ui.snippet.model.ZMEmptyStateConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Has the all the details in which the screen is going to display.
 */
class StatementsOverview(@Expose
                         @SerializedName("statement_overview")
                         val statementOverviewSections: StatementsOverviewSections?,
                         @Expose @SerializedName("current_cycle_data") val currentCycleData: CurrentCycleData?,
                         @Expose @SerializedName("past_cycle_data") val pastCycleData: PastCycleData?,
                         @Expose @SerializedName("payout_cycle_details_data") val payoutCycleDetailsData: PayoutCycleDetailsData?,
                         @Expose @SerializedName("empty_state") val emptyState: ZMEmptyStateConfig?) {

    /**
     * Overrides equals.
     */
    override fun equals(other: Any?): Boolean {
        // Compares the five parts in constructor order, so the result rests on each part's own
        // equals method.
        if (this === other) return true
        if (other !is StatementsOverview) return false
        if (statementOverviewSections != other.statementOverviewSections) return false
        if (currentCycleData != other.currentCycleData) return false
        if (pastCycleData != other.pastCycleData) return false
        if (payoutCycleDetailsData != other.payoutCycleDetailsData) return false
        if (emptyState != other.emptyState) return false
        return true
    }

    /**
     * Overrides hashcode.
     */
    override fun hashCode(): Int {
        // Mixes the five parts' hashes in the same order that equals checks them, multiplying by
        // 31 at each step. A null part contributes 0.
        var result = statementOverviewSections.hashCode()
        result = 31 * result + currentCycleData.hashCode()
        result = 31 * result + pastCycleData.hashCode()
        result = 31 * result + payoutCycleDetailsData.hashCode()
        result = 31 * result + (emptyState.hashCode())
        return result
    }

    override fun toString(): String {
        return "StatementsOverview(statementsOverviewSections=$statementOverviewSections, currentCycleData=$currentCycleData, pastCycleData=$pastCycleData, payoutCycleDetailsData=$payoutCycleDetailsData, emptyState=$emptyState)"
    }

    companion object {
        /**
         * Returns the new instance of the [StatementsOverview] with current cycle data
         */
        internal fun withCurrentCycleData(
            statementsOverview: StatementsOverview,
            currentCycleData: CurrentCycleData?
        ): StatementsOverview {
            // Passing null for currentCycleData clears that part in the result. The other four
            // fields point to the same objects as in the source, not copies.
            return StatementsOverview(
                statementOverviewSections = statementsOverview.statementOverviewSections,
                currentCycleData = currentCycleData,
                pastCycleData = statementsOverview.pastCycleData,
                payoutCycleDetailsData = statementsOverview.payoutCycleDetailsData,
                emptyState = statementsOverview.emptyState
            )
        }
    }
}
