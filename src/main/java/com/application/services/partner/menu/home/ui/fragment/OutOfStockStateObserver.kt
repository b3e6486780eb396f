/*
 * Renders each Resource emitted for the mark-out-of-stock bottom sheet. The progress view is shown
 * only while loading, a list result replaces the adapter's contents, and otherwise a toast shows
 * the resource message or a generic error. It works as a plain function of Resource and reads the
 * fragment's bindings, view model and adapter, any of which may be null.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.showShortToast

class OutOfStockStateObserver(
    private val fragment: MarkOOSBottomSheetFragment
) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        fragment.binding?.progressView?.visibility =
            if (resource.status == Resource.Status.LOADING) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // Branches on the status constant's declaration order, and statuses other than ordinal 0
        // or 1 change only the progress view.
        when (resource.status.ordinal) {
            0 -> {
                // This is an unchecked cast; a null list or a missing adapter falls through to the
                // toast below.
                val list = resource.data as List<ListItem>?

                if (list != null) {
                    // The header title is set and the content view hidden only when the view model
                    // holds a menu response.
                    fragment.viewModel.menuResponse?.let {
                        fragment.headerBinding?.apply {
                            tvTitle.text = it.title
                            ivBack.visibility = View.GONE
                        }

                        fragment.binding?.contentView?.visibility = View.GONE
                    }
                    val adapter = fragment.adapter
                    if (adapter != null) {
                        adapter.submitList(list)
                        return
                    }
                }
                fragment.context?.let {
                    showShortToast(
                        it,
                        resource.message ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
                    )
                }
            }

            1 -> {
                fragment.context?.let {
                    showShortToast(
                        it,
                        resource.message ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
                    )
                }
            }
        }
    }
}
