/*
 * Runs one of two deferred UI actions on a fragment, chosen by kind. Kind 0 treats the fragment as
 * TrackOffersFragment and the payload as the new list items. In that case, and only while the view
 * model is loading a filter, it scrolls the list to the filter row if that row is off screen. Any
 * other kind treats the payload as a MaterialDialog on a PreviewFragment and dismisses it if it is
 * still showing. The caller must pair kind with matching fragment and payload types, or the casts
 * throw.
 */
package com.application.services.partner.offer.ui.trackoffer

import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.promos.view.PreviewFragment
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.viewmodels.LoadState
import com.application.services.partner.utils.scrollListTo
import com.application.services.uikit.customviews.MaterialDialog
import com.application.services.uikit.snippet.FiltersRowData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class TrackOffersRunnable(
    private val fragment: BaseFragment,
    private val payload: Any,
    private val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // These casts smart-cast fragment and payload for the rest of the branch; a
                // mismatched type throws ClassCastException.
                fragment as TrackOffersFragment
                payload as List<ListItem>
                with(TrackOffersFragment) {
                    if (fragment.viewModel.loadState == LoadState.FILTER) {
                        val listItems = payload
                        // indexOfFirst gives -1 when there is no filter row, and takeIf drops that
                        // value so nothing scrolls.
                        listItems.indexOfFirst { it is FiltersRowData }
                            .takeIf { it >= 0 }
                            ?.let { filterRowIndex ->
                                // Get the visible item range from the LayoutManager
                                val firstVisibleItemPosition =
                                    (fragment.binding?.recyclerView?.layoutManager as? LinearLayoutManager)
                                        ?.findFirstVisibleItemPosition()
                                        ?.takeIf { it >= 0 } ?: 0

                                // For both positions, a missing layout manager or a position of -1
                                // when nothing is laid out falls back to 0.
                                val lastVisibleItemPosition =
                                    (fragment.binding?.recyclerView?.layoutManager as? LinearLayoutManager)
                                        ?.findLastVisibleItemPosition()
                                        ?.takeIf { it >= 0 } ?: 0

                                // Scroll only if the filterRowIndex is not in the visible range
                                if (firstVisibleItemPosition > filterRowIndex || filterRowIndex > lastVisibleItemPosition) {
                                    // Example: with a visible range of 3 to 8 and the filter row
                                    // at 0, the list scrolls to 0; a row at 5 is already visible
                                    // and is left alone.
                                    fragment.binding?.recyclerView?.let {
                                        scrollListTo(it, filterRowIndex)
                                    }
                                }
                            }
                    }
                }
            }

            else -> {
                fragment as PreviewFragment
                payload as MaterialDialog
                with(PreviewFragment) {
                    // A null activity makes this check false, so the dialog is only touched while
                    // its host activity exists and is not finishing.
                    if (fragment.activity?.isFinishing == false) {
                        if (payload.isShowing) {
                            payload.dismiss()
                        }
                    }
                }
            }
        }
    }

}
