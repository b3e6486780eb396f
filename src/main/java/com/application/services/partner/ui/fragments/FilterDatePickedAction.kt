package com.application.services.partner.ui.fragments

import com.application.services.partner.data.model.order.FilterTypeItem
import java.util.Date

/**
 * Formats the picked timestamp and hands it to the fragment as the selected value of [item].
 */
class FilterDatePickedAction(
    private val fragment: FilterBottomSheetFragment,
    private val item: FilterTypeItem.FilterRadioItem
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Throws if the picker passes anything other than a Long, including null.
        val timestamp = p1 as Long
        val item = this.item
        val fragment = this.fragment
        // Example: a timestamp of 0 is formatted as the epoch instant in the fragment's
        // dateFormat.
        val formattedDate = fragment.dateFormat.format(Date(timestamp))
        fragment.selectRadioItem(item, formattedDate, timestamp, null)
    }
}
