/*
 * Gson model for one point of the earnings stacked bar chart, carrying numeric x and y values with
 * their display labels, and usable as a list item.
 */
package com.application.services.partner.soa.data

import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ZStackedBarEntry(
    @Expose
    @SerializedName("y_axis")
    var yAxis: Double?,
    @Expose
    @SerializedName("x_axis")
    var xAxis: Double?,
    @Expose
    @SerializedName("display_xAxis")
    var xAxisLabel: String?,
    @Expose
    @SerializedName("display_yAxis")
    var yAxisLabel: String?
) : ListItem {

    // The list item id is derived from the entry's content hash
    override fun getItemId(): String {
        // The data-class hashCode covers all four properties, so equal entries share an id, and
        // changing any mutable field changes the id.
        return hashCode().toString()
    }
}
