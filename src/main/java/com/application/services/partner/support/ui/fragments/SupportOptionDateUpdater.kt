/*
 * Applies a picked date, given in epoch milliseconds, to the pending selection's item. It then
 * replaces that item and re-checks the submit button. With no pending selection, the date is
 * dropped.
 */
package com.application.services.partner.support.ui.fragments

import java.util.Date

class SupportOptionDateUpdater(
    private val fragment: SupportOptionDetailFragment
) : (Long) -> Unit {
    override fun invoke(selectedMillis: Long) {
        val selectedDate = Date(selectedMillis)
        fragment.pendingSelection?.first?.let { item ->
            item.date = selectedDate
            fragment.replaceSelectedItem(item)
            fragment.updateSubmitEnabled()
        }
    }
}
