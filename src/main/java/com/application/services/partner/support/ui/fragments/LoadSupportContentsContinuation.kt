/*
 * Fills the fragment's item list with the curator's detail rows for the given support data.
 */
package com.application.services.partner.support.ui.fragments

import com.application.services.partner.support.model.responses.SupportMeta
import com.application.services.uikit.utils.recyclerview.adapter.ListItemAdapter
import java.util.ArrayList

/**
 * The bottom sheet is hidden exactly when editable is false. A missing view model, curator or
 * result sets an empty list and clears the shown items.
 */
private suspend fun SupportOptionDetailFragment.loadSupportContents(
    supportMeta: SupportMeta?,
    editable: Boolean,
) {
    // Throws if the binding is null. Stops without change when the list's adapter is not a
    // ListItemAdapter.
    viewBinding!!
        .recyclerItems
        .adapter
        .let { adapter ->

            when (adapter) {
                is ListItemAdapter -> adapter
                else -> return
            }
        }

        .also { adapter ->

            adapter
                .setItems(
                    supportViewModel
                        ?.curator
                        ?.getOptionBodyDetailList(
                            data = supportMeta,
                            isBottomSheetHidden = editable.not(),
                        )
                        ?: ArrayList(),
                )
        }
}
