/*
 * Renders each Resource emitted by a flow onto an AdminStatusToggleOffBottomSheet. Loading hides
 * the action view and toolbar and shows content view type 5. Success clears the content state,
 * submits the list to the sheet's adapter and shows the action view and toolbar again. Error shows
 * a retry state. Every view access goes through the sheet's nullable binding and adapter, so an
 * emission that arrives after the binding is gone changes nothing.
 */
package com.application.services.partner.ui.fragments

import android.view.View
import com.application.services.partner.data.Resource
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.partner.utils.NoConnectivityException
import kotlinx.coroutines.flow.FlowCollector

class AdminStatusCollector<T>(
    val sheet: AdminStatusToggleOffBottomSheet
) : FlowCollector<T> {

    public override suspend fun emit(value: T) {
        // Each emitted value is cast to Resource, so a value of any other type throws
        // ClassCastException here.
        val resource = value as Resource<*>

        when (resource.status) {
            Resource.Status.SUCCESS -> {
                with(sheet) {
                    binding?.contentView?.updateContent(null)

                    adapter?.submitList(resource.data as List<ListItem>?)

                    (binding?.actionView)?.visibility = View.VISIBLE
                    (binding?.toolbar as? View)?.visibility = View.VISIBLE

                    return@with
                }
            }

            Resource.Status.ERROR -> {
                with(sheet) {
                    // A connectivity failure gets view type 1 with a callback that wraps the
                    // sheet. Any other error gets view type 2 with the resource's message and an
                    // AdminToggleOffClickListener, which reloads the filter data.
                    if (resource.error is NoConnectivityException) {
                        binding?.contentView?.updateContent(
                            viewType = 1,
                            retryListener = AdminStatusToggleOffCallback(sheet)
                        )

                        return@with
                    }

                    binding?.contentView?.updateContent(
                        viewType = 2,
                        message = resource.message,
                        retryListener = AdminToggleOffClickListener(sheet)
                    )

                    return@with
                }
            }

            Resource.Status.LOADING -> {
                with(sheet) {
                    (binding?.actionView)?.visibility = View.GONE
                    (binding?.toolbar as? View)?.visibility = View.GONE

                    binding?.contentView?.updateContent(5)

                    return@with
                }
            }
        }
    }
}
