/*
 * Holds the widget's order total and two blocks, kpt_delay and for, that share the KPTDelayData
 * shape. The count arrives as a string, and no parsing happens here.
 */
package com.application.services.partner.statistics.data.forkpt

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ForKptData(
    @Expose
    @SerializedName("total_order_text")
    val totalOrderTitle: String?,
    @Expose
    @SerializedName("total_order_value")
    val totalOrderCount: String?,
    @Expose
    @SerializedName("kpt_delay")
    val kptDelayData: KPTDelayData?,
    @Expose
    @SerializedName("for")
    val forData: KPTDelayData?
) {
    /** [kptDelayData] under the name the food-ready time row reads. */
    val kptDelay: KPTDelayData?
        get() = kptDelayData

    /**
     * Prints kptDelayData once. The kptDelay alias is a getter with no backing field, so nothing
     * is repeated.
     */
    override fun toString(): String {
        return "ForKptData(totalOrderTitle=$totalOrderTitle, totalOrderCount=$totalOrderCount, kptDelayData=$kptDelayData, forData=$forData)"
    }
}
