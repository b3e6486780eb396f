/*
 * Gson model pairing a performance title with a list of PerformanceLayout entries. Both are
 * nullable.
 */
package com.application.services.partner.promos.models.network.deliverypromos

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeliveryItemPerformance(
    @Expose
    @SerializedName("performance_title")
    var performanceTitle: String?,
    @Expose
    @SerializedName("layout")
    var layout: List<PerformanceLayout>?
) {
    /**
     * Labels the list performanceLayout in the output, not by its property name layout.
     */
    override fun toString(): String =
        "DeliveryItemPerformance(performanceTitle=$performanceTitle, performanceLayout=$layout)"
}
