/*
 * Holds one chart point as read by Gson from the yAxis, xAxis, display_xAxis and display_yAxis
 * keys, with hand-written value equality over all four nullable fields.
 */
package com.application.services.partner.ads.models.network.ads

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
class ChartLineEntry(
    @Expose
    @SerializedName("yAxis")
    var yAxis: Float?,
    @Expose
    @SerializedName("xAxis")
    var xAxis: Float?,
    @Expose
    @SerializedName("display_xAxis")
    var xAxisLabel: String?,
    @Expose
    @SerializedName("display_yAxis")
    var yAxisLabel: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChartLineEntry) return false
        if (yAxis != other.yAxis) return false
        if (xAxis != other.xAxis) return false
        if (xAxisLabel != other.xAxisLabel) return false
        if (yAxisLabel != other.yAxisLabel) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the four fields into one hash with the multiplier 31, a null field counting as 0;
        // equals compares the same four fields, so equal entries always hash alike.
        var result = yAxis?.hashCode() ?: 0
        result = 31 * result + (xAxis?.hashCode() ?: 0)
        result = 31 * result + (xAxisLabel?.hashCode() ?: 0)
        result = 31 * result + (yAxisLabel?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ZLineEntry(yAxis=$yAxis, xAxis=$xAxis, xAxisLabel=$xAxisLabel, yAxisLabel=$yAxisLabel)"
    }


}
