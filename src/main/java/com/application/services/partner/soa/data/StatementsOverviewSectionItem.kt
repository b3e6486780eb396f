/*
 * One Gson-mapped row of a statements overview section: a type, start and end texts, an end text
 * colour, and nested deduction and addition sub-items. equals, hashCode and toString are
 * hand-written over all six fields, with the list fields compared element by element in order.
 */
package com.application.services.partner.soa.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StatementsOverviewSectionItem(
    @Expose
    @SerializedName("type")
    val type: String?,
    @Expose
    @SerializedName("start_text")
    val startText: String?,
    @Expose
    @SerializedName("end_text")
    val endText: String?,
    @Expose
    @SerializedName("deductions")
    val deductions: List<StatementsOverviewSubsectionItem>?,
    @Expose
    @SerializedName("additions")
    val additions: List<StatementsOverviewSubsectionItem>?,
    @Expose
    @SerializedName("end_text_colour")
    val endTextColour: String?
) {

    /**
     * Overrides equals
     */
    override fun equals(other: Any?): Boolean {
        // Stops at the first unequal field. The deductions and additions lists compare by element
        // in order, so the same items in a different order make two rows unequal.
        if (this === other) return true
        if (other !is StatementsOverviewSectionItem) return false
        if (type != other.type) return false
        if (startText != other.startText) return false
        if (endText != other.endText) return false
        if (deductions != other.deductions) return false
        if (additions != other.additions) return false
        if (endTextColour != other.endTextColour) return false
        return true
    }

    /**
     * Overrides hashcode.
     */
    override fun hashCode(): Int {
        // Uses the same field order as equals with 31 as the multiplier; a null text or list adds
        // 0.
        var result = type.hashCode()
        result = 31 * result + startText.hashCode()
        result = 31 * result + endText.hashCode()
        result = 31 * result + deductions.hashCode()
        result = 31 * result + additions.hashCode()
        result = 31 * result + endTextColour.hashCode()
        return result
    }

    override fun toString(): String {
        return "StatementsOverviewSectionItem(type=$type, startText=$startText, endText=$endText," +
            " deductions=$deductions, additions=$additions, endTextColour=$endTextColour)"
    }
}
