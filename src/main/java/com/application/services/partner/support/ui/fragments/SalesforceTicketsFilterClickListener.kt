/*
 * Opens a list-selection bottom sheet of the view model's responded status labels, with the
 * current filter index pre-selected.
 */
package com.application.services.partner.support.ui.fragments

import android.os.Bundle
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.utils.AppContextHolder
import kotlin.jvm.internal.Lambda

/**
 * Click listener for filter button
 */
class SalesforceTicketsFilterClickListener(private val fragment: SalesforceTicketsListFragment) :
    Lambda<Any>(2), Function2<Any?, Any?, Any> {

    override fun invoke(p1: Any?, p2: Any?): Any {
        fragment.viewModel?.let {
            // Copied into an ArrayList because Bundle.putStringArrayList accepts only that type.
            val availableFilters = ArrayList(it.respondedStatusLabels)
            // With no labels, or a null view model, no sheet is shown.
            if (availableFilters.isEmpty())
                return@invoke kotlin.Unit

            val title =
                AppContextHolder.getAppContext().resources
                    .getString(R.string.ticket_status)

            // The index is passed as the last position, so a filterIndex of 1 marks the second
            // label in the list.
            var statusLabelId = it.filterIndex
            ListSelectionBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putStringArrayList("arg_list_items", availableFilters)
                    putString("arg_title", title)
                    putInt("arg_last_pos", statusLabelId)
                }
            }.show(
                fragment.childFragmentManager,
                ListSelectionBottomSheetFragment.TAG
            )
        }
        return kotlin.Unit
    }
}
