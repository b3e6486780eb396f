/*
 * Gson model for an outlet breakdown reply: one header and a list of rows.
 */
package lorvabex.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The results list may itself be null and may contain null entries, so both need checking.
 */
data class ReportingOutletBreakdownResponse(
        @Expose
        @SerializedName("header")
        val header: OutletBreakdownHeader?,
        @Expose
        @SerializedName("results")
        val results: List<OutletBreakdownResults?>?
)
