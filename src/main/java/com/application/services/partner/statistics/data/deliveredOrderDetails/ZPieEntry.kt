/*
 * Holds one pie-chart slice that Gson fills from the value, label, value_color and hint keys.
 * Every field is nullable, so a missing key stays null.
 */
package com.application.services.partner.statistics.data.deliveredOrderDetails

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ZPieEntry(
    @Expose
    @SerializedName("value")
    var value: Int?,
    @Expose
    @SerializedName("label")
    var label: String?,
    @Expose
    @SerializedName("value_color")
    var valueColor: String?,
    @Expose
    @SerializedName("hint")
    var hint: String?,
) {
    /**
     * Prints the fields in the order the constructor declares them.
     */
    override fun toString() =
        "ZPieEntry(value=$value, label=$label, valueColor=$valueColor, hint=$hint)"
}
